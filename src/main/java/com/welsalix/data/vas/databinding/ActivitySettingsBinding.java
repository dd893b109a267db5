/*
 * Gives typed access to the settings screen's views: the about, feedback, log, complaint and
 * teen-mode rows, three toggle rows with their switches, the title bar and three text views.
 * Either inflate method builds the tree from R.layout.activity_settings and passes its root to
 * bind. bind looks up fifteen child ids in a fixed order and stops at the first one that is
 * absent. The object it returns is immutable: every field is final and is set once by the private
 * constructor, which only bind calls.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutLog;

  @NonNull
  public final LinearLayout layoutMineComplaint;

  @NonNull
  public final LinearLayout layoutTeenMode;

  /**
   * Container rows for the three toggles. The SwitchButton inside each row is held in its own
   * field further down, so a caller can react to taps on the whole row or on the switch itself.
   */
  @NonNull
  public final LinearLayout llSwitchAddFriendVerify;

  @NonNull
  public final LinearLayout llSwitchMessageNotify;

  @NonNull
  public final LinearLayout llSwitchSearchable;

  /**
   * Toggle widgets from the SwitchButton library. Like every other field, each one must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final SwitchButton switchAddFriendVerify;

  @NonNull
  public final SwitchButton switchMessageNotify;

  @NonNull
  public final SwitchButton switchSearchable;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvEnabled;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutLog,
      @NonNull LinearLayout layoutMineComplaint, @NonNull LinearLayout layoutTeenMode,
      @NonNull LinearLayout llSwitchAddFriendVerify, @NonNull LinearLayout llSwitchMessageNotify,
      @NonNull LinearLayout llSwitchSearchable, @NonNull SwitchButton switchAddFriendVerify,
      @NonNull SwitchButton switchMessageNotify, @NonNull SwitchButton switchSearchable,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvEnabled, @NonNull TextView tvLogout,
      @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutFeedback = layoutFeedback;
    this.layoutLog = layoutLog;
    this.layoutMineComplaint = layoutMineComplaint;
    this.layoutTeenMode = layoutTeenMode;
    this.llSwitchAddFriendVerify = llSwitchAddFriendVerify;
    this.llSwitchMessageNotify = llSwitchMessageNotify;
    this.llSwitchSearchable = llSwitchSearchable;
    this.switchAddFriendVerify = switchAddFriendVerify;
    this.switchMessageNotify = switchMessageNotify;
    this.switchSearchable = switchSearchable;
    this.titleBar = titleBar;
    this.tvEnabled = tvEnabled;
    this.tvLogout = tvLogout;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that was passed to bind, now typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout root rather than the parent.
    // The parent, when given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching happens by hand after inflation. If attachToParent is true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup breaks out of this labeled block on the first absent view, leaving id set to
    // that view's id. The block returns only when all fifteen views are found. For example, if
    // layout_about and layout_feedback exist but layout_log does not, id ends as R.id.layout_log
    // and the remaining twelve lookups never run.
    missingId: {
      id = R.id.layout_about;
      // findChildViewById searches the children of rootView and returns null when nothing matches,
      // so the root view itself is never matched against an id.
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_log;
      LinearLayout layoutLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.layout_mine_complaint;
      LinearLayout layoutMineComplaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineComplaint == null) {
        break missingId;
      }

      id = R.id.layout_teen_mode;
      LinearLayout layoutTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeenMode == null) {
        break missingId;
      }

      id = R.id.ll_switch_add_friend_verify;
      LinearLayout llSwitchAddFriendVerify = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchAddFriendVerify == null) {
        break missingId;
      }

      id = R.id.ll_switch_message_notify;
      LinearLayout llSwitchMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMessageNotify == null) {
        break missingId;
      }

      id = R.id.ll_switch_searchable;
      LinearLayout llSwitchSearchable = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchSearchable == null) {
        break missingId;
      }

      id = R.id.switch_add_friend_verify;
      SwitchButton switchAddFriendVerify = ViewBindings.findChildViewById(rootView, id);
      if (switchAddFriendVerify == null) {
        break missingId;
      }

      id = R.id.switch_message_notify;
      SwitchButton switchMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchMessageNotify == null) {
        break missingId;
      }

      id = R.id.switch_searchable;
      SwitchButton switchSearchable = ViewBindings.findChildViewById(rootView, id);
      if (switchSearchable == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_enabled;
      TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabled == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type would throw
      // ClassCastException here instead of the missing-view error.
      return new ActivitySettingsBinding((LinearLayout) rootView, layoutAbout, layoutFeedback,
          layoutLog, layoutMineComplaint, layoutTeenMode, llSwitchAddFriendVerify,
          llSwitchMessageNotify, llSwitchSearchable, switchAddFriendVerify, switchMessageNotify,
          switchSearchable, titleBar, tvEnabled, tvLogout, tvVersionCode);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, so a caller gets either a fully
    // bound object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
