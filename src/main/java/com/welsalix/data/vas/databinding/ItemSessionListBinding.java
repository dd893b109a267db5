/*
 * Binds a conversation list row: a badge, avatar image, avatar container, an extra ImageView named
 * ivDnd, and content, time and title text views inside a ConstraintLayout. A row is built by
 * inflating it and passing the root to bind, or by calling bind directly on an existing root. bind
 * resolves the seven children one after another and builds the instance only when all are present.
 * The fields are final, so a holder keeps the same view references for the binding's whole life.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemSessionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivDnd;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller attaches the row itself, for example through a list adapter, since no
    // parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row by itself. With attachToParent true the row is added at the
    // end of the parent's children by the addView call below.
    View root = inflater.inflate(R.layout.item_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSessionListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBadge badge,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivDnd, @NonNull LinearLayout llAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivAvatar = ivAvatar;
    this.ivDnd = ivDnd;
    this.llAvatar = llAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSessionListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Seven ids are checked in this order: badge, iv_avatar, iv_dnd, ll_avatar, tv_content,
    // tv_time, tv_title. If iv_dnd and tv_time are both missing, the lookup stops at iv_dnd and
    // tv_time is never tried, so fixing one missing view can reveal the next.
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

      id = R.id.iv_dnd;
      ImageView ivDnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDnd == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups, with the cast root
      // first.
      return new ItemSessionListBinding((ConstraintLayout) rootView, badge, ivAvatar, ivDnd,
          llAvatar, tvContent, tvTime, tvTitle);
    }
    // The message becomes Missing required view with ID: followed by the resource name, such as
    // the package name then :id/iv_dnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
