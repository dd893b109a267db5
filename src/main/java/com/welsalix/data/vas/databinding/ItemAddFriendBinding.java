/*
 * Gives typed access to the item_add_friend layout: a ConstraintLayout root with a CustomBadge, an
 * add-friend TextView, a RoundedImageView avatar, a LinearLayout avatar holder, and title and
 * username TextViews. Both inflate overloads load the layout and delegate to bind. bind looks up
 * all six children by id in declaration order and builds the instance only when each is found. The
 * fields are final and public, so callers work on these views directly and each instance keeps the
 * same views.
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

public final class ItemAddFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  /**
   * Typed as TextView, so only TextView methods are available through this field without a cast.
   */
  @NonNull
  public final TextView btnAddFriend;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView attaches on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_friend, parent, false);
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

  private ItemAddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBadge badge,
      @NonNull TextView btnAddFriend, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnAddFriend = btnAddFriend;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ItemAddFriendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order is badge, btn_add_friend, iv_avatar, ll_avatar, tv_title, tv_username, and the
      // error names the first one absent. For example, a layout lacking both ll_avatar and
      // tv_title reports ll_avatar.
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
      // Custom widget types are cast on assignment, so a view under iv_avatar that is not a
      // RoundedImageView throws ClassCastException.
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

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after all six lookups
      // succeed.
      return new ItemAddFriendBinding((ConstraintLayout) rootView, badge, btnAddFriend, ivAvatar,
          llAvatar, tvTitle, tvUsername);
    }
    // id holds the first missing child's id, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
