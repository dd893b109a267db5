/*
 * Holds typed references to the item_friend_view layout: a ConstraintLayout root with a badge, an
 * avatar image, its container and a title. It uses the same child set and lookup order as the chat
 * group item. Inflation passes the new tree to bind, which constructs the binding only after all
 * four lookups succeed, so the public fields are never null; otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class ItemFriendViewBinding implements ViewBinding {
  /**
   * The same view given to bind, kept for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemFriendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; addView below does it instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_view, parent, false);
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

  private ItemFriendViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBadge badge,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llAvatar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvTitle = tvTitle;
  }

  /**
   * Lookups run badge, iv_avatar, ll_avatar, tv_title, each searched among rootView's children; a
   * root that is not a ConstraintLayout throws ClassCastException at construction.
   */
  @NonNull
  public static ItemFriendViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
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

      return new ItemFriendViewBinding((ConstraintLayout) rootView, badge, ivAvatar, llAvatar,
          tvTitle);
    }
    // Example: with badge absent, the first break fires with id equal to R.id.badge, and no other
    // view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
