/*
 * Binds the activity_add_friend layout: a LinearLayout root holding a GradientButton, an EditText,
 * a title bar and a text view. Both inflate methods route the inflated root to bind. bind looks up
 * the four IDs in order and returns an object only when all are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSend;

  @NonNull
  public final EditText etApplyMessage;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvApplyHint;

  /**
   * Private; bind calls it only after all four lookups are non-null, so every field of a built
   * object refers to a view.
   */
  private ActivityAddFriendBinding(@NonNull LinearLayout rootView, @NonNull GradientButton btnSend,
      @NonNull EditText etApplyMessage, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvApplyHint) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etApplyMessage = etApplyMessage;
    this.titleBar = titleBar;
    this.tvApplyHint = tvApplyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; getRoot() must then be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent without attaching it;
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // btn_send is the first ID checked, so if it and tv_apply_hint are both absent the message
      // names btn_send.
      id = R.id.btn_send;
      GradientButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_apply_message;
      EditText etApplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (etApplyMessage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_hint;
      TextView tvApplyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAddFriendBinding((LinearLayout) rootView, btnSend, etApplyMessage,
          titleBar, tvApplyHint);
    }
    // id names the lookup that returned null, for example "com.welsalix.data.vas:id/btn_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
