/*
 * Binds R.layout.activity_id_card_authentication, a LinearLayout root, to a GradientButton, three
 * ImageViews and a CustomTitleBar. inflate creates the layout and hands its root to bind. bind
 * looks up the five ids in a fixed order and builds the binding only when each one is found;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivityIdCardAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  /**
   * The three icon fields share the ImageView type and are told apart only by their ids,
   * iv_icon_idcard_01 through iv_icon_idcard_03.
   */
  @NonNull
  public final ImageView ivIconIdcard01;

  @NonNull
  public final ImageView ivIconIdcard02;

  @NonNull
  public final ImageView ivIconIdcard03;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private ActivityIdCardAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull ImageView ivIconIdcard01,
      @NonNull ImageView ivIconIdcard02, @NonNull ImageView ivIconIdcard03,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivIconIdcard01 = ivIconIdcard01;
    this.ivIconIdcard02 = ivIconIdcard02;
    this.ivIconIdcard03 = ivIconIdcard03;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is then cast to LinearLayout
    // in bind.
    View root = inflater.inflate(R.layout.activity_id_card_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below, with id left on the view that was missing.
    missingId: {
      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The icon ids are checked in the order 01, 02, 03. If both 01 and 03 are missing, only
      // iv_icon_idcard_01 is reported.
      id = R.id.iv_icon_idcard_01;
      ImageView ivIconIdcard01 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconIdcard01 == null) {
        break missingId;
      }

      id = R.id.iv_icon_idcard_02;
      ImageView ivIconIdcard02 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconIdcard02 == null) {
        break missingId;
      }

      id = R.id.iv_icon_idcard_03;
      ImageView ivIconIdcard03 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconIdcard03 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The three ImageView arguments can be reordered without a compile error, so their order
      // must match the constructor to keep each field tied to the right icon.
      return new ActivityIdCardAuthenticationBinding((LinearLayout) rootView, btnSubmit,
          ivIconIdcard01, ivIconIdcard02, ivIconIdcard03, titleBar);
    }
    // For example, if btn_submit is missing, id is R.id.btn_submit and the message names a
    // resource ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
