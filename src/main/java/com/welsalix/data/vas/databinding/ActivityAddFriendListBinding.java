/*
 * Binds the activity_add_friend_list layout, keeping its LinearLayout root, a RecyclerView, a
 * SearchInputView, a title bar and a text view as final fields. Inflation by either inflate method
 * ends in bind. bind checks the four IDs in order and builds the object only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.SearchInputView;

public final class ActivityAddFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lvFriends;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  private ActivityAddFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvFriends, @NonNull SearchInputView searchView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lvFriends = lvFriends;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the attach to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // lv_friends is checked first and tv_cancel last, so a layout missing both reports
      // lv_friends.
      id = R.id.lv_friends;
      RecyclerView lvFriends = ViewBindings.findChildViewById(rootView, id);
      if (lvFriends == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new ActivityAddFriendListBinding((LinearLayout) rootView, lvFriends, searchView,
          titleBar, tvCancel);
    }
    // getResourceName maps the failing id to its full resource name, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
