/*
 * Holds typed references to the views of one inflated item_group_manage layout: badge,
 * btnAddFriend, ivAvatar, llAvatar and tvTitle. Callers can go through an inflate overload, which
 * builds the view tree and then passes its root to bind. They can also pass an existing view
 * straight to bind. bind looks up the five views in a fixed order and builds the binding only when
 * all of them are found; otherwise it throws with the resource name of the first one missing.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomBadge;
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ItemGroupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final TextView btnAddFriend;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the row's own root, which is what bind
    // needs. Passing parent still lets the parent supply layout params for that root. Attaching,
    // when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.item_group_manage, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemGroupManageBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBadge badge,
      @NonNull TextView btnAddFriend, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnAddFriend = btnAddFriend;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGroupManageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup leaves this block with id still holding the id it was searching for. For
    // example, if both badge and tv_title are absent, the error below names badge, because badge
    // is checked first.
    missingId: {
      id = R.id.badge;
      CustomBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btn_add_friend;
      TextView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemGroupManageBinding((ConstraintLayout) rootView, badge, btnAddFriend, ivAvatar,
          llAvatar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
