/*
 * Binds the activity_personal_info layout, whose root must be a ConstraintLayout, to thirty-five
 * typed final fields. The inflate overloads inflate the layout, add it to a parent only when
 * asked, and hand the root to bind. bind looks up each child ID in the same order the fields are
 * declared and stops at the first one that finds no view. It then throws a NullPointerException
 * carrying that ID's resource name, so an instance exists only when every field holds a view of
 * the declared type.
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
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * getRoot returns this already typed as ConstraintLayout, which matches the cast at the end of
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the seven divider_* lookups accept a view of any class; bind checks
   * only that something exists under each ID.
   */
  @NonNull
  public final View dividerAvatar;

  @NonNull
  public final View dividerGender;

  @NonNull
  public final View dividerNickname;

  @NonNull
  public final View dividerRegion;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final View dividerUserName;

  @NonNull
  public final View dividerUserNo;

  /**
   * The six iv_arrow_* fields cover avatar, gender, nickname, region, user_name and user_no. There
   * is no iv_arrow_id or divider_id, so layout_id is the only layout_* ID without a matching arrow
   * or divider field.
   */
  @NonNull
  public final ImageView ivArrowAvatar;

  @NonNull
  public final ImageView ivArrowGender;

  @NonNull
  public final ImageView ivArrowNickname;

  @NonNull
  public final ImageView ivArrowRegion;

  @NonNull
  public final ImageView ivArrowUserName;

  @NonNull
  public final ImageView ivArrowUserNo;

  /**
   * The lookup assigns straight to RoundedImageView, so if the view under iv_avatar is a plain
   * ImageView or any other class, bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * The seven layout_* fields must each be a ConstraintLayout or a subclass; a view of any other
   * class under one of these IDs makes bind throw.
   */
  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutGender;

  @NonNull
  public final ConstraintLayout layoutId;

  @NonNull
  public final ConstraintLayout layoutNickname;

  @NonNull
  public final ConstraintLayout layoutRegion;

  @NonNull
  public final ConstraintLayout layoutUserName;

  @NonNull
  public final ConstraintLayout layoutUserNo;

  /**
   * Looked up with the same R.id.titleBar constant and CustomTitleBar type as in the other
   * bindings of this package.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The thirteen TextView fields are tvAvatar alone plus a label and value pair for gender, id,
   * nickname, region, user_name and user_no.
   */
  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvIdLabel;

  @NonNull
  public final TextView tvIdValue;

  @NonNull
  public final TextView tvNicknameLabel;

  @NonNull
  public final TextView tvNicknameValue;

  @NonNull
  public final TextView tvRegionLabel;

  @NonNull
  public final TextView tvRegionValue;

  @NonNull
  public final TextView tvUserNameLabel;

  @NonNull
  public final TextView tvUserNameValue;

  @NonNull
  public final TextView tvUserNoLabel;

  @NonNull
  public final TextView tvUserNoValue;

  /**
   * Private and called only from bind. The parameters follow the field order, and many share a
   * type, so swapping two of the same type would still compile but would bind each view to the
   * other's field.
   */
  private ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerAvatar, @NonNull View dividerGender, @NonNull View dividerNickname,
      @NonNull View dividerRegion, @NonNull View dividerTitle, @NonNull View dividerUserName,
      @NonNull View dividerUserNo, @NonNull ImageView ivArrowAvatar,
      @NonNull ImageView ivArrowGender, @NonNull ImageView ivArrowNickname,
      @NonNull ImageView ivArrowRegion, @NonNull ImageView ivArrowUserName,
      @NonNull ImageView ivArrowUserNo, @NonNull RoundedImageView ivAvatar,
      @NonNull ConstraintLayout layoutAvatar, @NonNull ConstraintLayout layoutGender,
      @NonNull ConstraintLayout layoutId, @NonNull ConstraintLayout layoutNickname,
      @NonNull ConstraintLayout layoutRegion, @NonNull ConstraintLayout layoutUserName,
      @NonNull ConstraintLayout layoutUserNo, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvAvatar, @NonNull TextView tvGenderLabel, @NonNull TextView tvGenderValue,
      @NonNull TextView tvIdLabel, @NonNull TextView tvIdValue, @NonNull TextView tvNicknameLabel,
      @NonNull TextView tvNicknameValue, @NonNull TextView tvRegionLabel,
      @NonNull TextView tvRegionValue, @NonNull TextView tvUserNameLabel,
      @NonNull TextView tvUserNameValue, @NonNull TextView tvUserNoLabel,
      @NonNull TextView tvUserNoValue) {
    // The fields are final and set only here, so an instance always refers to the views of the one
    // inflation it was built from.
    this.rootView = rootView;
    this.dividerAvatar = dividerAvatar;
    this.dividerGender = dividerGender;
    this.dividerNickname = dividerNickname;
    this.dividerRegion = dividerRegion;
    this.dividerTitle = dividerTitle;
    this.dividerUserName = dividerUserName;
    this.dividerUserNo = dividerUserNo;
    this.ivArrowAvatar = ivArrowAvatar;
    this.ivArrowGender = ivArrowGender;
    this.ivArrowNickname = ivArrowNickname;
    this.ivArrowRegion = ivArrowRegion;
    this.ivArrowUserName = ivArrowUserName;
    this.ivArrowUserNo = ivArrowUserNo;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutGender = layoutGender;
    this.layoutId = layoutId;
    this.layoutNickname = layoutNickname;
    this.layoutRegion = layoutRegion;
    this.layoutUserName = layoutUserName;
    this.layoutUserNo = layoutUserNo;
    this.titleBar = titleBar;
    this.tvAvatar = tvAvatar;
    this.tvGenderLabel = tvGenderLabel;
    this.tvGenderValue = tvGenderValue;
    this.tvIdLabel = tvIdLabel;
    this.tvIdValue = tvIdValue;
    this.tvNicknameLabel = tvNicknameLabel;
    this.tvNicknameValue = tvNicknameValue;
    this.tvRegionLabel = tvRegionLabel;
    this.tvRegionValue = tvRegionValue;
    this.tvUserNameLabel = tvUserNameLabel;
    this.tvUserNameValue = tvUserNameValue;
    this.tvUserNoLabel = tvUserNoLabel;
    this.tvUserNoValue = tvUserNoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent is used to build layout params for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's role in layout params
    // separate from attaching. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an ID is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate, as long as every ID below exists under
   * it with a compatible class; each call performs thirty-five lookups.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw below and skips the lookups after it, so when several
    // IDs are missing, only the first in this order is reported.
    missingId: {
      id = R.id.divider_avatar;
      // If rootView is not a ViewGroup, findChildViewById returns null for every ID, so
      // divider_avatar is the one reported.
      View dividerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dividerAvatar == null) {
        break missingId;
      }

      id = R.id.divider_gender;
      View dividerGender = ViewBindings.findChildViewById(rootView, id);
      if (dividerGender == null) {
        break missingId;
      }

      id = R.id.divider_nickname;
      View dividerNickname = ViewBindings.findChildViewById(rootView, id);
      if (dividerNickname == null) {
        break missingId;
      }

      id = R.id.divider_region;
      View dividerRegion = ViewBindings.findChildViewById(rootView, id);
      if (dividerRegion == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.divider_user_name;
      View dividerUserName = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserName == null) {
        break missingId;
      }

      id = R.id.divider_user_no;
      View dividerUserNo = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserNo == null) {
        break missingId;
      }

      id = R.id.iv_arrow_avatar;
      ImageView ivArrowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAvatar == null) {
        break missingId;
      }

      id = R.id.iv_arrow_gender;
      ImageView ivArrowGender = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGender == null) {
        break missingId;
      }

      id = R.id.iv_arrow_nickname;
      ImageView ivArrowNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNickname == null) {
        break missingId;
      }

      id = R.id.iv_arrow_region;
      ImageView ivArrowRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRegion == null) {
        break missingId;
      }

      id = R.id.iv_arrow_user_name;
      ImageView ivArrowUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUserName == null) {
        break missingId;
      }

      id = R.id.iv_arrow_user_no;
      ImageView ivArrowUserNo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUserNo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Worked example: if every lookup through iv_arrow_user_no succeeds but nothing has the ID
      // iv_avatar, id equals R.id.iv_avatar when this break runs, and the message names that
      // resource.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      ConstraintLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_id;
      ConstraintLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      ConstraintLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_region;
      ConstraintLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layout_user_name;
      ConstraintLayout layoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserName == null) {
        break missingId;
      }

      id = R.id.layout_user_no;
      ConstraintLayout layoutUserNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserNo == null) {
        break missingId;
      }

      // On success this lookup leaves titleBar typed as CustomTitleBar, the same class used in the
      // other two bindings.
      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender_value;
      TextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_id_label;
      TextView tvIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_value;
      TextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname_label;
      TextView tvNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLabel == null) {
        break missingId;
      }

      id = R.id.tv_nickname_value;
      TextView tvNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValue == null) {
        break missingId;
      }

      id = R.id.tv_region_label;
      TextView tvRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionLabel == null) {
        break missingId;
      }

      id = R.id.tv_region_value;
      TextView tvRegionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name_label;
      TextView tvUserNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name_value;
      TextView tvUserNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameValue == null) {
        break missingId;
      }

      id = R.id.tv_user_no_label;
      TextView tvUserNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_no_value;
      TextView tvUserNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNoValue == null) {
        break missingId;
      }

      // All thirty-five views are non-null at this point. The cast is the last check, and a root
      // that is not a ConstraintLayout throws a ClassCastException here.
      return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, dividerAvatar,
          dividerGender, dividerNickname, dividerRegion, dividerTitle, dividerUserName,
          dividerUserNo, ivArrowAvatar, ivArrowGender, ivArrowNickname, ivArrowRegion,
          ivArrowUserName, ivArrowUserNo, ivAvatar, layoutAvatar, layoutGender, layoutId,
          layoutNickname, layoutRegion, layoutUserName, layoutUserNo, titleBar, tvAvatar,
          tvGenderLabel, tvGenderValue, tvIdLabel, tvIdValue, tvNicknameLabel, tvNicknameValue,
          tvRegionLabel, tvRegionValue, tvUserNameLabel, tvUserNameValue, tvUserNoLabel,
          tvUserNoValue);
    }
    // id holds the failing lookup's ID when control arrives here, because every step assigns id
    // before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException after inflation itself has succeeded, so the message text
    // is the only place the missing ID appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
