/*
 * Binds the views of the activity_modify_pwd layout to typed final fields, so callers do not have
 * to look them up themselves. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up nine child IDs in a fixed order and builds
 * the instance only when all of them are found. The first ID that finds no view ends the lookup
 * and is named in a NullPointerException, so a layout that drops or renames one of these IDs fails
 * at bind time, not at a later field access.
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

public final class ActivityModifyPwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etPasswordNew;

  @NonNull
  public final AppCompatEditText etPasswordOld;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvPasswordNew;

  @NonNull
  public final TextView tvPasswordOld;

  @NonNull
  public final TextView tvText2;

  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull GradientButton btnSubmit,
      @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etPasswordNew,
      @NonNull AppCompatEditText etPasswordOld, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvPasswordNew,
      @NonNull TextView tvPasswordOld, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.titleBar = titleBar;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvPasswordNew = tvPasswordNew;
    this.tvPasswordOld = tvPasswordOld;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the inflater build layout params from the
    // parent while the attach step stays explicit. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so when a break leaves this block, id still
    // holds the ID that found nothing. For example, if btn_submit and et_confirm_password are
    // found but et_password_new is not, control skips the return with id equal to
    // R.id.et_password_new.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches below rootView, not rootView itself. A view of another class
      // under this ID fails the assignment with a ClassCastException.
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.et_password_old;
      AppCompatEditText etPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_new;
      TextView tvPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_password_old;
      TextView tvPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordOld == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      return new ActivityModifyPwdBinding((LinearLayout) rootView, btnSubmit, etConfirmPassword,
          etPasswordNew, etPasswordOld, titleBar, tvConfirmPassword, tvPasswordNew, tvPasswordOld,
          tvText2);
    }
    // getResourceName turns the numeric ID into its full resource name, so in the example above
    // the message ends in "id/et_password_new".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
