/*
 * Binds the chat_item_menu layout, a RelativeLayout holding two LinearLayout children found by
 * chat_menu_images and chat_menu_photo. Inflation delegates to bind, which looks up the two
 * children in that order. Both must exist before the holder is built.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ChatItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both children share the LinearLayout type, so bind tells them apart only by ID. A layout that
   * swapped the two IDs would still bind without error.
   */
  @NonNull
  public final LinearLayout chatMenuImages;

  @NonNull
  public final LinearLayout chatMenuPhoto;

  private ChatItemMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatMenuImages, @NonNull LinearLayout chatMenuPhoto) {
    this.rootView = rootView;
    this.chatMenuImages = chatMenuImages;
    this.chatMenuPhoto = chatMenuPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.chat_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If both children are missing, id still holds R.id.chat_menu_images when the block breaks, so
    // only that name appears in the message.
    missingId: {
      id = R.id.chat_menu_images;
      LinearLayout chatMenuImages = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuImages == null) {
        break missingId;
      }

      id = R.id.chat_menu_photo;
      LinearLayout chatMenuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuPhoto == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so any other root type throws ClassCastException.
      return new ChatItemMenuBinding((RelativeLayout) rootView, chatMenuImages, chatMenuPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
