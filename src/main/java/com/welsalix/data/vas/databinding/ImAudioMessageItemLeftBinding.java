/*
 * Wraps the im_audio_message_item_left layout, a LinearLayout root with an ImageView and a
 * TextView. It has the same shape and lookup order as the other audio item binding, only inflating
 * a different layout resource. inflate feeds the new root to bind, which checks iv_wave before
 * tv_duration and throws for whichever is absent first.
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

public final class ImAudioMessageItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public static ImAudioMessageItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAudioMessageItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the one line that ties the class to its own layout resource. Everything after it
    // works on whatever root comes back.
    View root = inflater.inflate(R.layout.im_audio_message_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAudioMessageItemLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are missing, the break happens at iv_wave, so the message names iv_wave and
    // never tv_duration.
    missingId: {
      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ImAudioMessageItemLeftBinding((LinearLayout) rootView, ivWave, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ImAudioMessageItemLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWave,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivWave = ivWave;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
