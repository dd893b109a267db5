/*
 * Wraps the im_image_message_item layout: a LinearLayout root with an ImageView and a TextView.
 * The inflate overloads build the tree and pass its root to bind. bind looks up ivImageContent and
 * then tvImageCaption, and throws naming the first missing one. Unlike the sibling bindings, these
 * child IDs are camelCase, so they match the field names directly.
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

public final class ImImageMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageContent;

  @NonNull
  public final TextView tvImageCaption;

  @NonNull
  public static ImImageMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImImageMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is whatever the layout declares. The LinearLayout cast in bind assumes
    // that layout's root element.
    View root = inflater.inflate(R.layout.im_image_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImImageMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup. For example, if only the caption is absent, the
    // message ends with id/tvImageCaption.
    missingId: {
      id = R.id.ivImageContent;
      ImageView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
        break missingId;
      }

      id = R.id.tvImageCaption;
      TextView tvImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCaption == null) {
        break missingId;
      }

      return new ImImageMessageItemBinding((LinearLayout) rootView, ivImageContent,
          tvImageCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ImImageMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageContent, @NonNull TextView tvImageCaption) {
    this.rootView = rootView;
    this.ivImageContent = ivImageContent;
    this.tvImageCaption = tvImageCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind or inflated, so it is what callers attach or
    // return as the item's view.
    return rootView;
  }
}
