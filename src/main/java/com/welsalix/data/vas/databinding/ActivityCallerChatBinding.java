/*
 * Binds the activity_caller_chat layout, whose ConstraintLayout root holds a call layout, an
 * avatar image and two text views. Both inflate overloads lead into bind, which resolves the four
 * children one after another and returns a binding whose fields are final. The first child that
 * cannot be found stops the lookups and is reported by its resource name.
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
import com.welsalix.data.vas.webrtc.widget.P2PCallLayout;
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ActivityCallerChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final P2PCallLayout callLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTip;

  private ActivityCallerChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull P2PCallLayout callLayout, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvPrompt, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.callLayout = callLayout;
    this.ivAvatar = ivAvatar;
    this.tvPrompt = tvPrompt;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the inflater use the parent for layout params without
    // adding the view. The root is added only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_caller_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookups run in a fixed order: callLayout, iv_avatar, tvPrompt, tv_tip. If both
      // tvPrompt and tv_tip are absent, only tvPrompt is named in the exception.
      id = R.id.callLayout;
      P2PCallLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the passed view is this layout's ConstraintLayout root. Any other view
      // type throws ClassCastException here, even after all four children were found.
      return new ActivityCallerChatBinding((ConstraintLayout) rootView, callLayout, ivAvatar,
          tvPrompt, tvTip);
    }
    // The id still holds the value assigned just before the lookup that failed, so the reported
    // name is exactly that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
