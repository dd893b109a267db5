/*
 * Wraps the im_audio_message_item layout: a LinearLayout root holding an ImageView and a TextView.
 * inflate parses the layout and passes the root to bind. bind looks up iv_wave and then
 * tv_duration, and throws naming the first one not found. The resulting fields give holders direct
 * access to those views without repeated lookups.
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

public final class ImAudioMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public static ImAudioMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAudioMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done after inflation rather than by the inflater. An attachToParent of true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.im_audio_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAudioMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_wave;
      // findChildViewById is generic, so if a view with this ID exists but is not an ImageView, a
      // ClassCastException is raised at this assignment instead of the null path.
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ImAudioMessageItemBinding((LinearLayout) rootView, ivWave, tvDuration);
    }
    // Reached only through a break, so id is the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ImAudioMessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWave,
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
