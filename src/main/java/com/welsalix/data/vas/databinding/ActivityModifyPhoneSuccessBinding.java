/*
 * Binds activity_modify_phone_success, a LinearLayout root with just a step indicator and a title
 * bar. inflate builds the tree and delegates to bind. bind requires both children and otherwise
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.StepIndicatorView;

public final class ActivityModifyPhoneSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepIndicatorView stepIndicator;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityModifyPhoneSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull StepIndicatorView stepIndicator, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.stepIndicator = stepIndicator;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so bind always gets the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneSuccessBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // step_indicator is looked up first, so when neither view exists the error names it.
    missingId: {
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

      // Casting to LinearLayout matches the getRoot return type and throws ClassCastException if
      // the root is another type.
      return new ActivityModifyPhoneSuccessBinding((LinearLayout) rootView, stepIndicator,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
