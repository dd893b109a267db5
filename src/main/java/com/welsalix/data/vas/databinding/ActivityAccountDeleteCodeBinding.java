/*
 * Binds the activity_account_delete_code layout, keeping its LinearLayout root and five children:
 * a GradientButton, an AppCompatEditText, a title bar and two text views. Inflation through either
 * inflate method, or a root passed straight in, ends in bind. bind checks the five IDs in order
 * and builds the object only if all are found; otherwise it throws a NullPointerException carrying
 * the name of the first missing ID.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivityAccountDeleteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTip;

  private ActivityAccountDeleteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull AppCompatEditText etVerifyCode,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvGetCode, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etVerifyCode = etVerifyCode;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDeleteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDeleteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attach, if asked for, is the addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_delete_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDeleteCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The result is assigned to AppCompatEditText, so a view of another type under
      // et_verify_code would throw ClassCastException rather than fail the null check.
      id = R.id.et_verify_code;
      AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityAccountDeleteCodeBinding((LinearLayout) rootView, btnSubmit, etVerifyCode,
          titleBar, tvGetCode, tvTip);
    }
    // id holds the ID whose lookup broke out, such as R.id.tv_get_code, and getResourceName makes
    // it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
