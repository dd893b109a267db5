/*
 * Gives typed access to the im_video_message_item layout: a RelativeLayout root holding a play
 * ImageView, a thumbnail ImageView and a duration TextView. Both inflate overloads load the layout
 * and delegate to bind, which resolves the three children by id and passes them to the private
 * constructor. The fields are final and public, so each instance keeps the same views for its
 * lifetime.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

public final class ImVideoMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public static ImVideoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVideoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the root's layout
    // params. addView below then attaches only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.im_video_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ImVideoMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideoThumb, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ImVideoMessageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order is iv_play, iv_video_thumb, tv_duration, and the error names the first absent
      // one. For example, a layout with only tv_duration reports iv_play.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // Every lookup result is cast to its declared type on assignment, so a view with this id
      // that is not a TextView throws ClassCastException.
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after all three children were found.
      return new ImVideoMessageItemBinding((RelativeLayout) rootView, ivPlay, ivVideoThumb,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
