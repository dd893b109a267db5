/*
 * Wraps the item_friend_list layout and binds only its ConstraintLayout root, exposing no child
 * views. inflate creates the tree and bind null-checks and casts it.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsalix.data.vas.R;

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added afterwards when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemFriendListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // Null fails with a NullPointerException reading "rootView"; a root that is not a
    // ConstraintLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFriendListBinding((ConstraintLayout) rootView);
  }
}
