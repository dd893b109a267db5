/*
 * Inflates the activity_id_card_authentication_result layout and keeps typed references to five of
 * its views and to the root LinearLayout. Both inflate overloads lead into bind. bind looks up
 * each id under the root in a fixed order, then either builds the holder or throws with the name
 * of the first view it could not find. After construction, callers read views through the public
 * final fields, and getRoot returns the top view for attaching elsewhere.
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

public final class ActivityIdCardAuthenticationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final ImageView ivIconIdcard01;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor is private, so an instance comes only from bind. Every field therefore holds a
   * view that a lookup actually found.
   */
  private ActivityIdCardAuthenticationResultBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull ImageView ivIconIdcard01,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvErrorTip, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivIconIdcard01 = ivIconIdcard01;
    this.titleBar = titleBar;
    this.tvErrorTip = tvErrorTip;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params suited to that container.
    // Attaching is left to addView below, so this one call serves both the attached and detached
    // cases.
    View root = inflater.inflate(R.layout.activity_id_card_authentication_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardAuthenticationResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if tv_error_tip is
    // absent, the first three views are found, the block is left with id set to R.id.tv_error_tip,
    // and tv_status is never checked.
    missingId: {
      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_icon_idcard_01;
      ImageView ivIconIdcard01 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconIdcard01 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Binding any other kind of
      // view throws a ClassCastException here.
      return new ActivityIdCardAuthenticationResultBinding((LinearLayout) rootView, btnSubmit,
          ivIconIdcard01, titleBar, tvErrorTip, tvStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
