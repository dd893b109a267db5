/*
 * Wraps the chat record file search screen's view tree, a LinearLayout root with a nested
 * empty-state binding, a RecyclerView, a SearchInputView and a CustomTitleBar, in one object. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by id,
 * wraps the empty-state view through LayoutEmptyBinding.bind, and builds the object only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id that was
 * not found.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.SearchInputView;

/**
 * ViewBinding for {@code com.welsalix.data.vas.R.layout.activity_search_chat_records_file}.
 *
 * Provides type-safe access to all views in the layout.
 */
public final class ActivitySearchChatRecordsFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the nested binding built from the ll_empty view, so that view's children are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivitySearchChatRecordsFileBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SearchInputView searchView, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatRecordsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatRecordsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_chat_records_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatRecordsFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // ll_empty is checked first. If it and titleBar are both missing, id still holds R.id.ll_empty
    // at the break, so the error names ll_empty.
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Called right after ll_empty is found and before the other three ids are checked.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchInputView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ActivitySearchChatRecordsFileBinding((LinearLayout) rootView, binding_llEmpty,
          recyclerView, searchView, titleBar);
    }
    // The id held when the break ran is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
