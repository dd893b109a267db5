/*
 * Binds the item_friend_request layout: a ConstraintLayout root with an add-friend TextView, an
 * avatar image inside a container, a title and a username. inflate builds the tree and bind looks
 * up the five children in order, building the binding only when all are present, so every public
 * field is non-null. The first child not found stops the lookups and is named in a thrown
 * NullPointerException.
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
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ItemFriendRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView in the layout; the binding itself attaches no click handling to it.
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
  public static ItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout params; attachToParent true with no
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_friend_request, parent, false);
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

  private ItemFriendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddFriend, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  /**
   * Searches btn_add_friend, iv_avatar, ll_avatar, tv_title and tv_username beneath rootView,
   * which must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ItemFriendRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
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

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemFriendRequestBinding((ConstraintLayout) rootView, btnAddFriend, ivAvatar,
          llAvatar, tvTitle, tvUsername);
    }
    // If only tv_username is missing, the four earlier lookups succeed, id is left at
    // R.id.tv_username, and the message ends in id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
