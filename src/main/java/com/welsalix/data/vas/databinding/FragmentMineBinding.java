/*
 * Binds the fragment_mine layout: a LinearLayout root holding twenty required child views, namely
 * image views, text views, four ConstraintLayout groups and a plain divider View. inflate builds
 * the tree from that layout and passes its root to bind. bind resolves each child by id in a fixed
 * order and stops at the first one that is absent; if none is missing, it hands all twenty to the
 * private constructor. The resulting object holds only final references to the tree as bound and
 * keeps no other state.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Unlike the ImageView fields around it, this one must be a RoundedImageView, because the lookup
   * in bind is typed by this class.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivPersonalArrow;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingArrow;

  /**
   * These four fields hold ConstraintLayout groups inside the root; bind requires each of them by
   * id, just as it does the leaf views.
   */
  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutPersonalInfo;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  /**
   * Typed as TextView, so bind also accepts a TextView subclass such as Button under these ids.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserId;

  /**
   * Parameter order matches bind's lookup order after the root. Because the twenty views share
   * only a few types, swapping two ImageView or TextView arguments would still compile, so the
   * call in bind must be kept in step with this list.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAccount, @NonNull ImageView ivAccountArrow,
      @NonNull ImageView ivArrowRight, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivPersonal, @NonNull ImageView ivPersonalArrow,
      @NonNull ImageView ivQr, @NonNull ImageView ivSetting, @NonNull ImageView ivSettingArrow,
      @NonNull ConstraintLayout layoutAccount, @NonNull ConstraintLayout layoutPersonalInfo,
      @NonNull ConstraintLayout layoutSetting, @NonNull ConstraintLayout layoutUserInfo,
      @NonNull TextView tvAccount, @NonNull TextView tvAppName, @NonNull TextView tvAuth,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvSetting, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAccount = ivAccount;
    this.ivAccountArrow = ivAccountArrow;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.ivPersonal = ivPersonal;
    this.ivPersonalArrow = ivPersonalArrow;
    this.ivQr = ivQr;
    this.ivSetting = ivSetting;
    this.ivSettingArrow = ivSettingArrow;
    this.layoutAccount = layoutAccount;
    this.layoutPersonalInfo = layoutPersonalInfo;
    this.layoutSetting = layoutSetting;
    this.layoutUserInfo = layoutUserInfo;
    this.tvAccount = tvAccount;
    this.tvAppName = tvAppName;
    this.tvAuth = tvAuth;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvSetting = tvSetting;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns the root that bind received, narrowed to LinearLayout so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the root is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // LinearLayout; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider;
      // Any View satisfies this lookup, so it can fail only when no view carries the divider id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The lookup is typed, so a plain ImageView under iv_avatar throws ClassCastException here
      // instead of reaching the null check.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.iv_personal_arrow;
      ImageView ivPersonalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalArrow == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_arrow;
      ImageView ivSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingArrow == null) {
        break missingId;
      }

      id = R.id.layout_account;
      // Each ConstraintLayout lookup must find that class or a subclass; a view of another class
      // under the id fails with ClassCastException.
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_personal_info;
      ConstraintLayout layoutPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalInfo == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_account;
      // The six TextView lookups run last, so if both a layout group and a text view are missing,
      // the message names the layout group.
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only after all twenty lookups; the cast needs the bound root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, divider, ivAccount, ivAccountArrow,
          ivArrowRight, ivAvatar, ivPersonal, ivPersonalArrow, ivQr, ivSetting, ivSettingArrow,
          layoutAccount, layoutPersonalInfo, layoutSetting, layoutUserInfo, tvAccount, tvAppName,
          tvAuth, tvPersonalInfo, tvSetting, tvUserId);
    }
    // Example: if iv_qr and tv_user_id are both absent, the block breaks at iv_qr, the eighth
    // lookup, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
