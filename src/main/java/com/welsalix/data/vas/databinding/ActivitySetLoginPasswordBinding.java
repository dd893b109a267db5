/*
 * Binds the fourteen views of the activity_set_login_password layout under a ConstraintLayout
 * root. The views are a submit button, four AppCompatEditText fields, a title bar and eight text
 * views. Both inflate overloads inflate the layout and hand the root to bind. bind looks up every
 * child by id, one after another, and stops with an exception at the first that is absent. Because
 * the constructor is private and only bind calls it, a returned binding always has all fourteen
 * references. Callers reach the top view through getRoot.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivitySetLoginPasswordBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so another root type fails
   * at the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  /**
   * et_code, et_confirm_password, et_password_new and et_phone are all AppCompatEditText, so code
   * that reads or fills these fields works through that type.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etPasswordNew;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Label views such as tv_code and tv_phone are kept apart from the edit fields they share a name
   * stem with; the binding does not connect the two.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirmPassword;

  /**
   * TextView under tv_get_code; it is only looked up here, and no click handling is set.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPasswordNew;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the fourteen views unchanged; since bind checks each before calling, no null reaches
   * these final fields.
   */
  private ActivitySetLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etPasswordNew,
      @NonNull AppCompatEditText etPhone, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvCode, @NonNull TextView tvConfirmPassword, @NonNull TextView tvGetCode,
      @NonNull TextView tvPasswordNew, @NonNull TextView tvPhone, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etPasswordNew = etPasswordNew;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvGetCode = tvGetCode;
    this.tvPasswordNew = tvPasswordNew;
    this.tvPhone = tvPhone;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach off; the root is added to parent only when
   * attachToParent is true, and that path needs parent to be non-null.
   */
  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order from btn_submit to tv_title; if et_phone and tv_title are
    // both missing, nine views are found first, and the search then stops at et_phone, which alone
    // is named.
    missingId: {
      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      AppCompatEditText etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // titleBar is checked only after all four edit fields, so a missing edit field is reported
      // ahead of a missing title bar.
      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_password_new;
      TextView tvPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // tv_title is looked up last, so it is named only when every earlier view exists.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups passed, so the constructor receives only non-null views, in the same
      // order as its parameters.
      return new ActivitySetLoginPasswordBinding((ConstraintLayout) rootView, btnSubmit, etCode,
          etConfirmPassword, etPasswordNew, etPhone, titleBar, tvCode, tvConfirmPassword, tvGetCode,
          tvPasswordNew, tvPhone, tvText1, tvText2, tvTitle);
    }
    // Turns the id kept from the failed lookup into its package:type/entry name, so the exception
    // text points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
