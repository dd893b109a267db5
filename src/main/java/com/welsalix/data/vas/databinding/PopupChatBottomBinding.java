/*
 * Binds the chat bottom popup: a LinearLayout root holding five icon-and-label pairs for album,
 * camera, card, file and group card. inflate builds the tree and bind resolves all ten children by
 * ID, first the five ImageViews and then the five TextViews, in that fixed order. Any absent ID
 * stops the lookups at that point and throws with its resource name, so a returned binding always
 * has every field set. The fields are public and final, and callers reach each view through them.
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

public final class PopupChatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivGroupCard;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvGroupCard;

  @NonNull
  public static PopupChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; getRoot() must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent, which only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.popup_chat_bottom, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The ten parameters come in two types, so the compiler cannot catch swapped arguments; bind
   * must pass them in exactly this order, or an icon or label would be stored in the wrong field.
   */
  private PopupChatBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivCamera, @NonNull ImageView ivCard, @NonNull ImageView ivFile,
      @NonNull ImageView ivGroupCard, @NonNull TextView tvAlbum, @NonNull TextView tvCamera,
      @NonNull TextView tvCard, @NonNull TextView tvFile, @NonNull TextView tvGroupCard) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.ivCard = ivCard;
    this.ivFile = ivFile;
    this.ivGroupCard = ivGroupCard;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCard = tvCard;
    this.tvFile = tvFile;
    this.tvGroupCard = tvGroupCard;
  }

  @NonNull
  public static PopupChatBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Example: if tv_card is missing, the five ImageViews plus tv_album and tv_camera are found
    // first, id holds R.id.tv_card at the break, and the message names tv_card.
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_group_card;
      ImageView ivGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCard == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_group_card;
      TextView tvGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children resolve; a different root
      // type would throw ClassCastException here.
      return new PopupChatBottomBinding((LinearLayout) rootView, ivAlbum, ivCamera, ivCard, ivFile,
          ivGroupCard, tvAlbum, tvCamera, tvCard, tvFile, tvGroupCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full package:type/entry resource name from getResourceName rather than
    // the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
