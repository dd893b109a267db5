/*
 * Binds the item_group_apply layout: a ConstraintLayout root with three action TextViews (agree,
 * processed, refuse), an avatar image and its container, and four TextViews for the reason,
 * invitee, inviter and username. inflate builds the tree and bind resolves the nine children in a
 * fixed order, creating the binding only if every one is found, so no public field is null
 * afterwards. The first child not found ends the search, and its resource name goes into a thrown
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

public final class ItemGroupApplyBinding implements ViewBinding {
  /**
   * Root handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three btn fields are typed as TextView, so code using them gets only TextView methods.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnProcessed;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvInvitee;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public static ItemGroupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflating
    // unattached.
    View root = inflater.inflate(R.layout.item_group_apply, parent, false);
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

  private ItemGroupApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnProcessed, @NonNull TextView btnRefuse,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llAvatar,
      @NonNull TextView tvApplyReason, @NonNull TextView tvInvitee, @NonNull TextView tvInviter,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnProcessed = btnProcessed;
    this.btnRefuse = btnRefuse;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvApplyReason = tvApplyReason;
    this.tvInvitee = tvInvitee;
    this.tvInviter = tvInviter;
    this.tvUsername = tvUsername;
  }

  /**
   * Nine lookups run btn_agree, btn_processed, btn_refuse, iv_avatar, ll_avatar, tv_apply_reason,
   * tv_invitee, tv_inviter and tv_username; each sets id before searching, so a break always
   * carries the id that failed.
   */
  @NonNull
  public static ItemGroupApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_processed;
      TextView btnProcessed = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessed == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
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

      id = R.id.tv_apply_reason;
      TextView tvApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReason == null) {
        break missingId;
      }

      id = R.id.tv_invitee;
      TextView tvInvitee = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitee == null) {
        break missingId;
      }

      id = R.id.tv_inviter;
      TextView tvInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvInviter == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemGroupApplyBinding((ConstraintLayout) rootView, btnAgree, btnProcessed,
          btnRefuse, ivAvatar, llAvatar, tvApplyReason, tvInvitee, tvInviter, tvUsername);
    }
    // Example: if tv_invitee is missing, six views are found first, id equals R.id.tv_invitee,
    // tv_inviter and tv_username are never searched, and the message ends in id/tv_invitee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
