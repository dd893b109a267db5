/*
 * Binds item_invite_friends, a row with an avatar and badge, a checkbox with its own llCheck
 * container, a title and four status labels. Callers get a binding from inflate, which passes the
 * new root to bind, or by calling bind on an existing row. bind resolves ten views in
 * constructor-argument order and builds the binding only once all ten are present. The first
 * missing view ends the lookups with a NullPointerException naming its resource, so every id the
 * layout declares must match the ones looked up here.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvIsGroupOwner;

  @NonNull
  public final TextView tvIsManager;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are created for the root, so its declared width and
    // height are ignored until the row is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the row root rather than the parent; bind must
    // receive the row root.
    View root = inflater.inflate(R.layout.item_invite_friends, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemInviteFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBadge badge,
      @NonNull CheckBox checkbox, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llCheck,
      @NonNull TextView tvIsGroupOwner, @NonNull TextView tvIsManager, @NonNull TextView tvMe,
      @NonNull TextView tvMute, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llCheck = llCheck;
    this.tvIsGroupOwner = tvIsGroupOwner;
    this.tvIsManager = tvIsManager;
    this.tvMe = tvMe;
    this.tvMute = tvMute;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemInviteFriendsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Every one of the ten lookups uses the same pattern: set id, search, break on null. For
    // example, if ll_check is missing, the first four lookups succeed, id is R.id.ll_check at the
    // break, and the lookups for the five later views never run.
    missingId: {
      id = R.id.badge;
      CustomBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_is_group_owner;
      TextView tvIsGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvIsGroupOwner == null) {
        break missingId;
      }

      // This id is written in mixed case, tv_is_Manager, so the layout must use exactly that
      // spelling or this lookup returns null and bind throws.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails with a ClassCastException even after all ten lookups succeed.
      return new ItemInviteFriendsBinding((ConstraintLayout) rootView, badge, checkbox, ivAvatar,
          llAvatar, llCheck, tvIsGroupOwner, tvIsManager, tvMe, tvMute, tvTitle);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an id it does not know.
    // Here the id comes from R, so it resolves to the declared name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
