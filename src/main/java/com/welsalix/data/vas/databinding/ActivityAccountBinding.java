/*
 * Binds the activity_account layout, whose root is a ConstraintLayout, to fifteen typed fields for
 * its child views. Both inflate methods inflate the layout and pass the root to bind, and bind can
 * also take a root inflated elsewhere. bind checks the fifteen IDs in order, stops at the first
 * lookup that returns null and throws a NullPointerException naming that ID, so an instance only
 * exists when every field refers to a view. The fields are final, so an instance keeps the views
 * it was built with.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The root of the inflated layout; getRoot returns it, and it is what a caller attaches when
   * inflating without a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView: constraint is a child found by R.id.constraint, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Plain View fields: bind looks these up as View, so a view of any type with these IDs is
   * accepted.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowRight2;

  @NonNull
  public final ImageView ivArrowRight3;

  @NonNull
  public final ConstraintLayout layoutChangePassword;

  @NonNull
  public final ConstraintLayout layoutDeleteAccount;

  @NonNull
  public final ConstraintLayout layoutRegisterPhone;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRegisterPhone;

  /**
   * Takes the views in the same order bind finds them; being private, it is called only by bind
   * after all fifteen lookups succeed.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull ImageView ivArrowRight, @NonNull ImageView ivArrowRight2,
      @NonNull ImageView ivArrowRight3, @NonNull ConstraintLayout layoutChangePassword,
      @NonNull ConstraintLayout layoutDeleteAccount, @NonNull ConstraintLayout layoutRegisterPhone,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvChangePassword,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvRegisterPhone) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowRight2 = ivArrowRight2;
    this.ivArrowRight3 = ivArrowRight3;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutRegisterPhone = layoutRegisterPhone;
    this.titleBar = titleBar;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRegisterPhone = tvRegisterPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching; attaching is done by addView only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // The order matters for the report: with divider_3 and tv_phone_number both absent,
      // divider_3 is checked first and is the one named.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_2;
      ImageView ivArrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_3;
      ImageView ivArrowRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight3 == null) {
        break missingId;
      }

      id = R.id.layout_change_password;
      ConstraintLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layout_delete_account;
      ConstraintLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layout_register_phone;
      ConstraintLayout layoutRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the layout's root to be one; a different
      // root type raises ClassCastException here rather than the missing-view error.
      return new ActivityAccountBinding((ConstraintLayout) rootView, constraint, divider2, divider3,
          divider4, ivArrowRight, ivArrowRight2, ivArrowRight3, layoutChangePassword,
          layoutDeleteAccount, layoutRegisterPhone, titleBar, tvChangePassword, tvDeleteAccount,
          tvPhoneNumber, tvRegisterPhone);
    }
    // getResourceName turns the int id into its package:type/entry name, such as
    // "com.welsalix.data.vas:id/tv_register_phone", so the message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
