/*
 * Wraps the chat record image search screen's view tree, a LinearLayout root with a nested
 * empty-state binding, a RecyclerView and a CustomTitleBar, in one object. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the three ids in order, wraps the
 * empty-state view through LayoutEmptyBinding.bind, and throws naming the first missing id.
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

/**
 * ViewBinding for {@code com.welsalix.data.vas.R.layout.activity_search_chat_records_image}.
 *
 * Provides type-safe access to all views in the layout.
 */
public final class ActivitySearchChatRecordsImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a LayoutEmptyBinding around the ll_empty view rather than the view itself.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivitySearchChatRecordsImageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatRecordsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatRecordsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only on request and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_search_chat_records_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatRecordsImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Order decides the error. With recyclerView and titleBar both absent, the break at
    // recyclerView leaves id as R.id.recyclerView, so that name is reported.
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Wraps the empty-state view before recyclerView and titleBar are looked up.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivitySearchChatRecordsImageBinding((LinearLayout) rootView, binding_llEmpty,
          recyclerView, titleBar);
    }
    // Resolves the failing id to its resource name for the message; an unknown id makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
