/*
 * Gives typed access to the include_add_layout layout, a LinearLayout holding seven included views
 * for camera, card, file, group card, photo, video and voice. bind finds each included view by id
 * and at once wraps it with ItemIconButtonBinding.bind, keeping the nested binding instead of the
 * raw view. Callers therefore reach each button's own views through these nested bindings. llAdd
 * and getRoot() both return the root, and the inflate overloads load the layout and feed its root
 * to bind.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

public final class IncludeAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each include field is a nested binding whose root is the view found under the matching
   * include_ id, not a view this class owns directly.
   */
  @NonNull
  public final ItemIconButtonBinding includeCamera;

  @NonNull
  public final ItemIconButtonBinding includeCard;

  @NonNull
  public final ItemIconButtonBinding includeFile;

  @NonNull
  public final ItemIconButtonBinding includeGroupCard;

  @NonNull
  public final ItemIconButtonBinding includePhoto;

  @NonNull
  public final ItemIconButtonBinding includeVideo;

  @NonNull
  public final ItemIconButtonBinding includeVoice;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public static IncludeAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params during inflation; addView attaches on request, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.include_add_layout, parent, false);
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

  private IncludeAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemIconButtonBinding includeCamera, @NonNull ItemIconButtonBinding includeCard,
      @NonNull ItemIconButtonBinding includeFile, @NonNull ItemIconButtonBinding includeGroupCard,
      @NonNull ItemIconButtonBinding includePhoto, @NonNull ItemIconButtonBinding includeVideo,
      @NonNull ItemIconButtonBinding includeVoice, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.includeCamera = includeCamera;
    this.includeCard = includeCard;
    this.includeFile = includeFile;
    this.includeGroupCard = includeGroupCard;
    this.includePhoto = includePhoto;
    this.includeVideo = includeVideo;
    this.includeVoice = includeVoice;
    this.llAdd = llAdd;
  }

  @NonNull
  public static IncludeAddLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.include_camera;
      View includeCamera = ViewBindings.findChildViewById(rootView, id);
      if (includeCamera == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so earlier includes are already bound
      // when a later missing id ends the block. Any checks made inside an included view belong to
      // ItemIconButtonBinding.bind.
      ItemIconButtonBinding binding_includeCamera = ItemIconButtonBinding.bind(includeCamera);

      id = R.id.include_card;
      View includeCard = ViewBindings.findChildViewById(rootView, id);
      if (includeCard == null) {
        break missingId;
      }
      ItemIconButtonBinding binding_includeCard = ItemIconButtonBinding.bind(includeCard);

      id = R.id.include_file;
      View includeFile = ViewBindings.findChildViewById(rootView, id);
      if (includeFile == null) {
        break missingId;
      }
      ItemIconButtonBinding binding_includeFile = ItemIconButtonBinding.bind(includeFile);

      id = R.id.include_group_card;
      View includeGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (includeGroupCard == null) {
        break missingId;
      }
      ItemIconButtonBinding binding_includeGroupCard = ItemIconButtonBinding.bind(includeGroupCard);

      id = R.id.include_photo;
      View includePhoto = ViewBindings.findChildViewById(rootView, id);
      if (includePhoto == null) {
        break missingId;
      }
      ItemIconButtonBinding binding_includePhoto = ItemIconButtonBinding.bind(includePhoto);

      id = R.id.include_video;
      View includeVideo = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo == null) {
        break missingId;
      }
      ItemIconButtonBinding binding_includeVideo = ItemIconButtonBinding.bind(includeVideo);

      // include_voice is the last lookup, so it is reported only when the other six includes were
      // all found.
      id = R.id.include_voice;
      View includeVoice = ViewBindings.findChildViewById(rootView, id);
      if (includeVoice == null) {
        break missingId;
      }
      ItemIconButtonBinding binding_includeVoice = ItemIconButtonBinding.bind(includeVoice);

      // The cast runs after all seven includes are found and bound, so a root that is not a
      // LinearLayout throws ClassCastException only at this point.
      LinearLayout llAdd = (LinearLayout) rootView;

      return new IncludeAddLayoutBinding((LinearLayout) rootView, binding_includeCamera,
          binding_includeCard, binding_includeFile, binding_includeGroupCard, binding_includePhoto,
          binding_includeVideo, binding_includeVoice, llAdd);
    }
    // id holds the include id that was missing, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
