/*
 * Binds R.layout.activity_group_members, whose root is a ConstraintLayout, to its RecyclerView,
 * SearchInputView and CustomTitleBar. inflate creates the layout and hands the root to bind. bind
 * looks up the three ids in order and builds the binding only if all three are found; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.SearchInputView;

public final class ActivityGroupMembersBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the incoming view to that class. A root of any other
   * type fails with ClassCastException after the lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchInputView searchView,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below, with id set to the view that was missing.
    missingId: {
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

      // Runs only after all three lookups returned non-null, so the binding's fields are never
      // null.
      return new ActivityGroupMembersBinding((ConstraintLayout) rootView, recyclerView, searchView,
          titleBar);
    }
    // For example, if searchView is absent, id is R.id.searchView and the message ends with a name
    // ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
