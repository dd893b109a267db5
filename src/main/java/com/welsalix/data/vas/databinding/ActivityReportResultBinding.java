/*
 * Wraps the report result screen's view tree, a LinearLayout root holding a GradientButton, a
 * LinearLayout container, a CustomTitleBar and a TextView, in one object with a final field per
 * view. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by id and builds the object only when all four are found; otherwise it throws, naming the
 * first id it could not find.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

/**
 * ViewBinding for {@code com.welsalix.data.vas.R.layout.activity_report_result}.
 *
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityReportResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it is given, so the layout's root must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvComplaintReason;

  private ActivityReportResultBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull LinearLayout llReason,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvComplaintReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llReason = llReason;
    this.titleBar = titleBar;
    this.tvComplaintReason = tvComplaintReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and attaching is done below by hand. Passing parent still lets
    // the inflater build the root's layout params from it. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order. If ll_reason is missing, id already holds R.id.ll_reason when
    // the break runs, so the message names ll_reason even when tv_complaint_reason is missing too.
    missingId: {
      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_complaint_reason;
      TextView tvComplaintReason = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintReason == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. A root of any other type fails here
      // with ClassCastException.
      return new ActivityReportResultBinding((LinearLayout) rootView, btnSubmit, llReason,
          titleBar, tvComplaintReason);
    }
    // Turns the int id into its full resource name for the message; an id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
