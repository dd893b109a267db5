/*
 * Collects the views of the activity_server_id layout into one object: a clear button, a submit
 * button, an edit field, a title bar, three text views and a plain divider view. The inflate
 * overloads inflate the layout and pass the root to bind. bind fetches the eight children by id in
 * declaration order and gives up at the first one it cannot find. The private constructor receives
 * only views that passed these checks, so each public field is non-null. getRoot returns the
 * LinearLayout that everything hangs from.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivityServerIdBinding implements ViewBinding {
  /**
   * Root of the layout; it must be a LinearLayout because bind casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageButton under btn_clear; the binding attaches no behaviour to it.
   */
  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final GradientButton btnSubmit;

  /**
   * EditText found under et_server_id; the binding holds the reference only.
   */
  @NonNull
  public final EditText etServerId;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  /**
   * Typed as a plain View, so any kind of view carrying view_line satisfies its lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes all eight children already resolved; bind is the only caller, and it has checked each
   * one for null.
   */
  private ActivityServerIdBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClear,
      @NonNull GradientButton btnSubmit, @NonNull EditText etServerId,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.etServerId = etServerId;
    this.titleBar = titleBar;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters only; attachment happens through addView when
   * attachToParent is true, so a null parent is only acceptable when attachToParent is false.
   */
  @NonNull
  public static ActivityServerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in declaration order; if et_server_id is missing, btn_clear and btn_submit
    // are found first and the exception then names et_server_id.
    missingId: {
      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_server_id;
      EditText etServerId = ViewBindings.findChildViewById(rootView, id);
      if (etServerId == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Matched by id alone; no type check beyond View applies here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityServerIdBinding((LinearLayout) rootView, btnClear, btnSubmit, etServerId,
          titleBar, tvText1, tvText2, tvText3, viewLine);
    }
    // Converts the id of the failed lookup into its resource name, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
