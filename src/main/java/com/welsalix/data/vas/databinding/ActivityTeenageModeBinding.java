/*
 * Binds the teenage-mode screen from R.layout.activity_teenage_mode, whose root is a
 * ConstraintLayout. The screen holds a gradient button, a checkbox, a nested ConstraintLayout, an
 * image, a LinearLayout, a title bar and two text views. The inflate methods create the tree and
 * pass its root to bind. bind finds eight ids in a fixed order and stops at the first absent one,
 * naming it in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivityTeenageModeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is a different view from the constraint
   * field, which is a nested ConstraintLayout found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton btnEnabled;

  /**
   * A checkbox whose checked state the screen's code can read or set. bind only requires that it
   * exists.
   */
  @NonNull
  public final AppCompatCheckBox checked;

  /**
   * A ConstraintLayout inside the root. It is found by id among the root's descendants, so it can
   * never be the root view itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvTeenage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all eight views are non-null, so every public field is guaranteed
   * to be set.
   */
  private ActivityTeenageModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton btnEnabled, @NonNull AppCompatCheckBox checked,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imageView,
      @NonNull LinearLayout mLinearLayout, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvTeenage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnabled = btnEnabled;
    this.checked = checked;
    this.constraint = constraint;
    this.imageView = imageView;
    this.mLinearLayout = mLinearLayout;
    this.titleBar = titleBar;
    this.tvTeenage = tvTeenage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters come only from the layout file and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root. A requested attach
    // happens next through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_teenage_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in this order, and the first null leaves id pointing at that view. For
    // example, a missing constraint view means btnEnabled and checked were found, the five later
    // lookups are skipped, and the error names constraint.
    missingId: {
      id = R.id.btn_enabled;
      GradientButton btnEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnEnabled == null) {
        break missingId;
      }

      id = R.id.checked;
      AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_teenage;
      TextView tvTeenage = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityTeenageModeBinding((ConstraintLayout) rootView, btnEnabled, checked,
          constraint, imageView, mLinearLayout, titleBar, tvTeenage, tvTitle);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
