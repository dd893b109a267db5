/*
 * Binds the item_group_members_list row: an avatar with a badge and container, a name, and four
 * labels named for group owner, manager, me and mute. The inflate overloads create the row under
 * an optional parent and pass it to bind. bind fetches the eight views in constructor-argument
 * order and creates the binding only after all of them are found. A missing view stops the
 * sequence and raises a NullPointerException with that view's resource name, so a layout change
 * that drops or renames an id fails on the first bind.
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

public final class ItemGroupMembersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIsGroupOwner;

  @NonNull
  public final TextView tvIsManager;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public static ItemGroupMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    // When there is no parent, LayoutInflater creates no layout params for the root. The root's
    // layout_width and layout_height therefore take no effect until the row is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself; the optional attach is done
    // manually on the next lines.
    View root = inflater.inflate(R.layout.item_group_members_list, parent, false);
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

  private ItemGroupMembersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBadge badge, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull TextView name, @NonNull TextView tvIsGroupOwner,
      @NonNull TextView tvIsManager, @NonNull TextView tvMe, @NonNull TextView tvMute) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.name = name;
    this.tvIsGroupOwner = tvIsGroupOwner;
    this.tvIsManager = tvIsManager;
    this.tvMe = tvMe;
    this.tvMute = tvMute;
  }

  @NonNull
  public static ItemGroupMembersListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The block exits at the first null lookup. For example, if both tv_me and tv_mute are absent,
    // id equals R.id.tv_me when control reaches the throw, so only tv_me is reported.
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

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_is_group_owner;
      TextView tvIsGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvIsGroupOwner == null) {
        break missingId;
      }

      // This id is written in mixed case, tv_is_Manager, so the layout must use exactly that
      // spelling. With tv_is_manager the lookup would return null and bind would throw.
      id = R.id.tv_is_Manager;
      TextView tvIsManager = ViewBindings.findChildViewById(rootView, id);
      if (tvIsManager == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      return new ItemGroupMembersListBinding((ConstraintLayout) rootView, badge, ivAvatar, llAvatar,
          name, tvIsGroupOwner, tvIsManager, tvMe, tvMute);
    }
    // This is reached only through a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
