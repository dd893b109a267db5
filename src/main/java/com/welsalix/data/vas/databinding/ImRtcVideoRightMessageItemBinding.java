/*
 * Gives typed access to the im_rtc_video_right_message_item layout: its LinearLayout root, a
 * call-type ImageView and a duration TextView. Both inflate overloads load the layout and pass the
 * root to bind, which finds the two children by id and builds the instance through the private
 * constructor. Callers that already hold an inflated view can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

public final class ImRtcVideoRightMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public static ImRtcVideoRightMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImRtcVideoRightMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens below, and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_rtc_video_right_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ImRtcVideoRightMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCallType, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivCallType = ivCallType;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ImRtcVideoRightMessageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run iv_callType then tv_duration, so if both are absent the error names
      // iv_callType.
      id = R.id.iv_callType;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here,
      // after both children were found.
      return new ImRtcVideoRightMessageItemBinding((LinearLayout) rootView, ivCallType, tvDuration);
    }
    // id still holds the last id tried, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
