/*
 * Gives typed access to the nine child views of the activity_qr_join layout. The two inflate
 * methods build the view tree and pass it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks the IDs one after another and either returns a binding with all nine
 * views or throws naming the first one not found. The root must be a LinearLayout, because bind
 * casts it when it builds the object.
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
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ActivityQrJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAppIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvQrCodeId;

  @NonNull
  public final TextView tvQrCodeTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, after every argument has passed its null check. The order of arguments
   * must match the call in bind.
   */
  private ActivityQrJoinBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAppIcon,
      @NonNull ImageView ivQrCode, @NonNull CustomTitleBar titleBar, @NonNull TextView tvAppName,
      @NonNull TextView tvQrCodeId, @NonNull TextView tvQrCodeTip, @NonNull TextView tvSave,
      @NonNull TextView tvScan, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivQrCode = ivQrCode;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvQrCodeId = tvQrCodeId;
    this.tvQrCodeTip = tvQrCodeTip;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root and not parent. Attaching is done by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break exits with id naming the failed lookup. The return inside is the only exit that
    // skips the exception below.
    missingId: {
      id = R.id.iv_app_icon;
      RoundedImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // Example: if iv_app_icon exists but iv_qr_code does not, id holds R.id.iv_qr_code when the
      // break runs, and the message names iv_qr_code.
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

      id = R.id.tv_qr_code_id;
      TextView tvQrCodeId = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeId == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tip;
      TextView tvQrCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups succeed.
      return new ActivityQrJoinBinding((LinearLayout) rootView, ivAppIcon, ivQrCode, titleBar,
          tvAppName, tvQrCodeId, tvQrCodeTip, tvSave, tvScan, tvShare);
    }
    // Reached only after a break, so id is the first missing ID in lookup order, converted to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
