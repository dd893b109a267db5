/*
 * Binds R.layout.activity_group_qr_join, a LinearLayout root, to its avatar, a plain ImageView, a
 * title bar, two TextViews and a GradientButton. inflate inflates the layout and passes the root
 * to bind. bind resolves the six ids in the order shown and returns a binding only when all are
 * present; otherwise it throws NullPointerException naming the first id it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ActivityGroupQrJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAvatar is a RoundedImageView while ivQrCode is a plain ImageView, so each id must point to a
   * view of the matching class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvQrCodeTip;

  /**
   * tvSave is a GradientButton, not a TextView, so the view under R.id.tvSave must be a
   * GradientButton or a subclass of it.
   */
  @NonNull
  public final GradientButton tvSave;

  private ActivityGroupQrJoinBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivQrCode,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvAppName,
      @NonNull TextView tvQrCodeTip, @NonNull GradientButton tvSave) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvQrCodeTip = tvQrCodeTip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_group_qr_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks past the return, leaving id on the lookup that failed.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tip;
      TextView tvQrCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      GradientButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // tvAppName and tvQrCodeTip share the TextView type, so swapping their arguments would
      // compile and bind each field to the other view.
      return new ActivityGroupQrJoinBinding((LinearLayout) rootView, ivAvatar, ivQrCode, titleBar,
          tvAppName, tvQrCodeTip, tvSave);
    }
    // For example, if tv_qr_code_tip is missing, the resolved name ends in id/tv_qr_code_tip and
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
