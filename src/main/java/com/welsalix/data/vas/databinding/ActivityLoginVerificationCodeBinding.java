/*
 * Gives typed access to the views of the activity_login_verification_code layout. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up each required child by
 * id and passes them all to the private constructor. The result holds the root ConstraintLayout
 * plus eleven child views in final fields, fixed once built. Callers either inflate a fresh tree
 * or bind one that is already inflated, and on both paths a single missing child stops
 * construction with a NullPointerException naming that id.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

/**
 * Every field is final and set only by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ActivityLoginVerificationCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checked;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserUsageAgreement;

  /**
   * Private so that only bind can create an instance, after confirming every view exists; the
   * arguments arrive in the same order bind looks them up.
   */
  private ActivityLoginVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton btnLogin, @NonNull AppCompatCheckBox checked,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhone,
      @NonNull LinearLayout mLinearLayout, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginPassword,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle,
      @NonNull TextView tvUserUsageAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checked = checked;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.mLinearLayout = mLinearLayout;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvLoginPassword = tvLoginPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvUserUsageAgreement = tvUserUsageAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and a false attach flag, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, so the parent only supplies layout
    // params and the call returns the layout root itself; the attach is done by hand just below,
    // and bind then runs on that root.
    View root = inflater.inflate(R.layout.activity_login_verification_code, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerificationCodeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out to the throw below and skips the rest, so reaching the return
    // means all eleven children were found. Lookups run in field order, so if several views are
    // absent only the first is reported; for example, btn_login is named ahead of checked.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the views below rootView, not rootView itself.
      GradientButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checked;
      AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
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

      id = R.id.tv_login_password;
      TextView tvLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_usage_agreement;
      TextView tvUserUsageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUsageAgreement == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes it throw
      // ClassCastException.
      return new ActivityLoginVerificationCodeBinding((ConstraintLayout) rootView, btnLogin,
          checked, etCode, etPhone, mLinearLayout, titleBar, tvGetCode, tvLoginPassword,
          tvPrivacyPolicy, tvTitle, tvUserUsageAgreement);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/et_code, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
