/*
 * Binds activity_modify_phone_bind_new, a LinearLayout screen with a step indicator, a title bar,
 * three AppCompatEditText fields (etNewPhone, etCode, etPassword), a get-code TextView and a
 * submit button. inflate produces the tree and calls bind. bind finds each of the seven children
 * by id and stops at the first missing one with a NullPointerException naming it. Only when all
 * seven exist does it build the instance through the private constructor. Fields are final, so a
 * binding stays tied to one view tree for its whole life.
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
import com.welsalix.data.vas.widget.StepIndicatorView;

public final class ActivityModifyPhoneBindNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etNewPhone;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final StepIndicatorView stepIndicator;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ActivityModifyPhoneBindNewBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etNewPhone, @NonNull AppCompatEditText etPassword,
      @NonNull StepIndicatorView stepIndicator, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.etPassword = etPassword;
    this.stepIndicator = stepIndicator;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBindNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBindNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout params. Attaching is
    // done below so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_modify_phone_bind_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBindNewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookup order is btn_submit, et_code, et_new_phone, et_password, step_indicator, titleBar,
    // tv_get_code. For example, if et_code and tv_get_code are both absent, only et_code is
    // reported.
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

      id = R.id.et_new_phone;
      AppCompatEditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.step_indicator;
      StepIndicatorView stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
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

      return new ActivityModifyPhoneBindNewBinding((LinearLayout) rootView, btnSubmit, etCode,
          etNewPhone, etPassword, stepIndicator, titleBar, tvGetCode);
    }
    // Only a break reaches here; getResourceName turns the failed id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
