/*
 * Binds activity_modify_phone_verify_old, a LinearLayout screen with a step indicator, a title
 * bar, a description TextView, one code input, a get-code TextView and a submit button. inflate
 * makes the tree and calls bind. bind resolves all six children by id in a fixed order, and the
 * private constructor stores them in final fields. The first child that is not found ends binding
 * with a NullPointerException whose message carries that id's resource name.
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

public final class ActivityModifyPhoneVerifyOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final StepIndicatorView stepIndicator;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private ActivityModifyPhoneVerifyOldBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull AppCompatEditText etCode,
      @NonNull StepIndicatorView stepIndicator, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvDesc, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.stepIndicator = stepIndicator;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneVerifyOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneVerifyOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout root itself.
    // Attaching by hand afterwards keeps bind working on that root rather than on the parent, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_phone_verify_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneVerifyOldBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Order is btn_submit, et_code, step_indicator, titleBar, tv_desc, tv_get_code, and the first
    // miss wins: if tv_desc and tv_get_code are both absent, the error names tv_desc.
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot; any other root type fails here with
      // ClassCastException.
      return new ActivityModifyPhoneVerifyOldBinding((LinearLayout) rootView, btnSubmit, etCode,
          stepIndicator, titleBar, tvDesc, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
