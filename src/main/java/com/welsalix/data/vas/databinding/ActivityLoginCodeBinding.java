/*
 * Inflates the activity_login_code layout and keeps typed references to twelve of its views under
 * a ConstraintLayout root. These include a phone EditText, a clear ImageButton, a submit button, a
 * checkbox, a divider view and several text views. Both inflate overloads produce a root view and
 * pass it to bind, which checks each id under the root in the order the fields are declared. If
 * all twelve are found, the private constructor copies them into final fields. Otherwise bind
 * throws, naming the first id it could not find.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox checked;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvUserUsageAgreement;

  /**
   * viewLine is typed as a plain View, so its lookup succeeds whatever widget class carries that
   * id in the layout.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way in. The argument order must match the order in which bind
   * passes the views it found.
   */
  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClear, @NonNull GradientButton btnSubmit,
      @NonNull AppCompatCheckBox checked, @NonNull EditText etPhone,
      @NonNull LinearLayout mLinearLayout, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvLoginPassword, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvUserUsageAgreement,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.checked = checked;
    this.etPhone = etPhone;
    this.mLinearLayout = mLinearLayout;
    this.titleBar = titleBar;
    this.tvLoginPassword = tvLoginPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvUserUsageAgreement = tvUserUsageAgreement;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose. The parent only shapes layout params, and attaching
    // is done just below, so both paths share one flow.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes its id first, so a break leaves id on the failing view. For example, if
    // btn_clear and btn_submit are found but checked is missing, the block is left with id equal
    // to R.id.checked, and et_phone and the later views are never searched.
    missingId: {
      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checked;
      AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // mLinearLayout is bound by its id like any other child. It is not the root, which is a
      // ConstraintLayout.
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

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_user_usage_agreement;
      TextView tvUserUsageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUsageAgreement == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all twelve ids were found under
      // rootView.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. A different root type
      // throws a ClassCastException here rather than at a later use.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, btnClear, btnSubmit, checked,
          etPhone, mLinearLayout, titleBar, tvLoginPassword, tvPrivacyPolicy, tvText1, tvText2,
          tvUserUsageAgreement, viewLine);
    }
    // getResourceName resolves the int to its package:type/entry form, so the exception text names
    // the view's id in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
