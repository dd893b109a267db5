/*
 * Turns the activity_about_app layout into an object whose fields hold its root LinearLayout and
 * five child views. Both inflate methods inflate the layout and hand the root to bind, and bind
 * can also take a root inflated elsewhere. bind looks up each child ID in a fixed order and either
 * builds the object or throws a NullPointerException naming the first ID not found, so a built
 * object never holds a null view.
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

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCheckVersions;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutUserUsageAgreement;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvVersions;

  /**
   * Private, so instances come only from bind, after every view it receives has been checked for
   * null.
   */
  private ActivityAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCheckVersions, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull LinearLayout layoutUserUsageAgreement, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvVersions) {
    this.rootView = rootView;
    this.layoutCheckVersions = layoutCheckVersions;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutUserUsageAgreement = layoutUserUsageAgreement;
    this.titleBar = titleBar;
    this.tvVersions = tvVersions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it make layout params for that parent without
    // attaching; the addView below does the attach, so attachToParent may be true only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing ID; if
      // titleBar and tvVersions were both absent, the titleBar check runs first and the message
      // names it.
      id = R.id.layout_check_versions;
      LinearLayout layoutCheckVersions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckVersions == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_user_usage_agreement;
      LinearLayout layoutUserUsageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserUsageAgreement == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_versions;
      TextView tvVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvVersions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityAboutAppBinding((LinearLayout) rootView, layoutCheckVersions,
          layoutPrivacyPolicy, layoutUserUsageAgreement, titleBar, tvVersions);
    }
    // getResourceName gives a "package:type/entry" name such as
    // "com.welsalix.data.vas:id/tv_versions", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
