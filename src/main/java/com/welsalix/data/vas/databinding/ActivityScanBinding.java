/*
 * Wraps the scan screen's view tree, a ConstraintLayout root with a CustomTitleBar and a
 * ZXingView, in one object with a final field per view. Each inflate overload inflates the layout
 * and passes the root to bind. bind finds both children by id and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

/**
 * ViewBinding for {@code com.welsalix.data.vas.R.layout.activity_scan}.
 *
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that only on request. A true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // titleBar is checked first, so when both views are missing the error names titleBar, not
    // zxingview.
    missingId: {
      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityScanBinding((ConstraintLayout) rootView, titleBar, zxingview);
    }
    // The id left in id after the break is the one that failed, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
