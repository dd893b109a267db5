/*
 * Binds the item_fragment_report layout: a LinearLayout root with five TextViews and one
 * ImageView. Either inflate overload builds the tree and passes it to bind, which resolves the six
 * children in a fixed order and constructs the binding only when all six exist. The first absent
 * child stops the search and is named in a NullPointerException, so a constructed binding has no
 * null fields.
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

public final class ItemFragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView feedbackTipTv;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView reasonContent;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public static ItemFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the right layout params without attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fragment_report, parent, false);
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

  private ItemFragmentReportBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView feedbackTipTv, @NonNull ImageView ivImage, @NonNull TextView reasonContent,
      @NonNull TextView reasonTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.feedbackTipTv = feedbackTipTv;
    this.ivImage = ivImage;
    this.reasonContent = reasonContent;
    this.reasonTv = reasonTv;
    this.timeTv = timeTv;
  }

  /**
   * Lookups run content_tv, feedback_tip_tv, iv_image, reason_content, reason_tv, time_tv; id is
   * set to the one being searched before each lookup, so a break leaves the right value for the
   * message.
   */
  @NonNull
  public static ItemFragmentReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.feedback_tip_tv;
      TextView feedbackTipTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTipTv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.reason_content;
      TextView reasonContent = ViewBindings.findChildViewById(rootView, id);
      if (reasonContent == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemFragmentReportBinding((LinearLayout) rootView, contentTv, feedbackTipTv,
          ivImage, reasonContent, reasonTv, timeTv);
    }
    // Example: if reason_tv is missing, id still equals R.id.reason_tv, the name ends in
    // id/reason_tv, and time_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
