/*
 * Binds the teenage-mode password screen from R.layout.activity_teenage_mode_password, whose root
 * is a ConstraintLayout. The screen has a gradient button, a nested ConstraintLayout, a title bar,
 * three text views and a VerifyEditText. The inflate methods create the tree, and bind looks up
 * seven ids in a fixed order. When every view is present, bind builds an immutable holder;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;
import com.welsalix.data.vas.widget.VerifyEditText;

public final class ActivityTeenageModePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several ids here, such as btn_enabled, constraint, titleBar and tv_title, are also looked up
   * by the teenage-mode binding. Resource ids are global, so each binding finds its own instance
   * only within the tree it is given.
   */
  @NonNull
  public final GradientButton btnEnabled;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvPasswordReset;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Code-entry widget from the app's widget package. bind requires it to be present but does no
   * configuration.
   */
  @NonNull
  public final VerifyEditText verifyEditText;

  /**
   * Called only from bind after all seven lookups have returned non-null views.
   */
  private ActivityTeenageModePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton btnEnabled, @NonNull ConstraintLayout constraint,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvPasswordReset,
      @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull VerifyEditText verifyEditText) {
    this.rootView = rootView;
    this.btnEnabled = btnEnabled;
    this.constraint = constraint;
    this.titleBar = titleBar;
    this.tvPasswordReset = tvPasswordReset;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.verifyEditText = verifyEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageModePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. If attachToParent is
    // true, the view is then added to parent by hand, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_teenage_mode_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Stops at the first absent view with id holding its id. For example, if tv_tip is missing,
    // the four views before it were found, tv_title and verifyEditText are never searched, and the
    // error names tv_tip.
    missingId: {
      id = R.id.btn_enabled;
      GradientButton btnEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnEnabled == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_password_reset;
      TextView tvPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordReset == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verifyEditText;
      VerifyEditText verifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityTeenageModePasswordBinding((ConstraintLayout) rootView, btnEnabled,
          constraint, titleBar, tvPasswordReset, tvTip, tvTitle, verifyEditText);
    }
    // Turns the failing id into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
