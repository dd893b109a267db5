/*
 * Inflates the activity_login_password layout and keeps typed references to its twelve named views
 * under a ConstraintLayout root. These include two AppCompatEditText inputs, a login button, a
 * checkbox, a container LinearLayout, a title bar and six text views. Both inflate overloads hand
 * the new root to bind. bind searches for each id under the root in field order. If every view is
 * found, bind returns a filled holder. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checked;

  /**
   * The password and phone inputs are AppCompatEditText here, unlike the login-code layout, which
   * binds its phone field as a plain EditText.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserUsageAgreement;

  @NonNull
  public final TextView tvVerifyCodeLogin;

  /**
   * Private, so instances come only from bind, after all twelve views are found. The arguments
   * must stay in the order bind passes them.
   */
  private ActivityLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton btnLogin, @NonNull AppCompatCheckBox checked,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone,
      @NonNull LinearLayout mLinearLayout, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRegister, @NonNull TextView tvTitle,
      @NonNull TextView tvUserUsageAgreement, @NonNull TextView tvVerifyCodeLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checked = checked;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.mLinearLayout = mLinearLayout;
    this.titleBar = titleBar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.tvUserUsageAgreement = tvUserUsageAgreement;
    this.tvVerifyCodeLogin = tvVerifyCodeLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still lets the root's layout
    // params fit that container, and attaching is handled by the check below.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run from btn_login through tv_verify_code_login and stop at the first miss. For
    // example, if et_password is missing, btn_login and checked are found, the block is left with
    // id equal to R.id.et_password, and et_phone and the later views are never searched.
    missingId: {
      id = R.id.btn_login;
      GradientButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checked;
      AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // et_phone is the same id used in the login-code layout. The search is limited to this
      // rootView, so it finds only this layout's view.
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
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

      // This is the final lookup. Getting past it means every field has a non-null view.
      id = R.id.tv_verify_code_login;
      TextView tvVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeLogin == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other top element makes this cast throw a
      // ClassCastException.
      return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, btnLogin, checked,
          etPassword, etPhone, mLinearLayout, titleBar, tvForgetPassword, tvPrivacyPolicy,
          tvRegister, tvTitle, tvUserUsageAgreement, tvVerifyCodeLogin);
    }
    // The failing id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
