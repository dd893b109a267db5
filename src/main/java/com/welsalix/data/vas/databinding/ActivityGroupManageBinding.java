/*
 * Holds the eleven child views of R.layout.activity_group_manage in public final fields, so
 * callers reach them without repeated lookups. A binding is created either by inflate, which
 * inflates the layout and hands the root to bind, or by calling bind on a view that is already
 * inflated. bind looks up each id in a fixed order. It either builds the binding with every view
 * or throws NullPointerException naming the first id it could not find, so no binding ever exists
 * with a missing view.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomBadge;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ActivityGroupManageBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so binding a root of any
   * other type fails with ClassCastException, and that happens only after every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned only in the private constructor, and bind calls that
   * constructor only after each lookup returned non-null, so none of these fields is null.
   */
  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final RoundedImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGroupManageBinding(@NonNull LinearLayout rootView, @NonNull CustomBadge badge,
      @NonNull ConstraintLayout clAdd, @NonNull RoundedImageView ivAdd,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llAvatar, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.clAdd = clAdd;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.llAdd = llAdd;
    this.llAvatar = llAvatar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object that was passed to bind, typed as the layout's LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so inflate returns the layout's own root and not
    // parent. A non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflation keeps root as the layout's top view, which is the
      // view bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return at the end of this block and leaves id holding the lookup
    // that failed.
    missingId: {
      id = R.id.badge;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what triggers the break.
      CustomBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      RoundedImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The arguments must follow the
      // constructor's order: ivAdd and ivAvatar are both RoundedImageView, so swapping them would
      // still compile.
      return new ActivityGroupManageBinding((LinearLayout) rootView, badge, clAdd, ivAdd, ivAvatar,
          llAdd, llAvatar, recyclerView, titleBar, tvAdd, tvNum, tvTitle);
    }
    // Here id holds the failing id. For example, if tv_num is absent, id is R.id.tv_num and the
    // resolved name ends in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never tried, so only the first missing view in the order
    // above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
