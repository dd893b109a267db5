/*
 * Binds the fragment_friend layout to typed references. inflate builds the tree from that layout
 * and hands its root to bind, which looks up seven children by id and stores them with the
 * ConstraintLayout root. One of them is an IndexableLayout, held in the field recyclerView.
 * Construction happens only in bind, after every lookup has succeeded, so all fields hold non-null
 * views and none is reassigned afterwards.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomBadge;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.RoundedImageView;
import com.welsalix.data.vas.widget.SearchInputView;

import me.yokeyword.indexablerv.IndexableLayout;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ConstraintLayout llFriendRequest;

  /**
   * Declared as IndexableLayout from the indexablerv library rather than RecyclerView, so code
   * using this field gets that type's API.
   */
  @NonNull
  public final IndexableLayout recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvFriend;

  /**
   * Only bind calls this, passing the root followed by the seven views in the order it looked them
   * up.
   */
  private FragmentFriendBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBadge badge,
      @NonNull RoundedImageView ivAvatar, @NonNull ConstraintLayout llFriendRequest,
      @NonNull IndexableLayout recyclerView, @NonNull SearchInputView searchView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvFriend) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivAvatar = ivAvatar;
    this.llFriendRequest = llFriendRequest;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvFriend = tvFriend;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root itself; parent,
    // if given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.badge;
      CustomBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_friend_request;
      ConstraintLayout llFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (llFriendRequest == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is typed by the assignment, so the view with id recyclerView must be an
      // IndexableLayout, or this line throws ClassCastException.
      IndexableLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      // Reached only after all seven lookups; the cast fails if the bound root is not a
      // ConstraintLayout.
      return new FragmentFriendBinding((ConstraintLayout) rootView, badge, ivAvatar,
          llFriendRequest, recyclerView, searchView, titleBar, tvFriend);
    }
    // Example: if tv_friend alone is missing, the six earlier lookups pass, id ends as
    // R.id.tv_friend, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
