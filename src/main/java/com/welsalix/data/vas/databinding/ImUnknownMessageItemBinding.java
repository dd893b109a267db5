/*
 * Gives typed access to the im_unknown_message_item layout: a LinearLayout root holding a content
 * TextView and a type TextView. inflate loads the layout and passes the root to bind, which looks
 * up both children by id in that order. It builds the instance only when both are found and
 * otherwise throws with the missing id's resource name.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

public final class ImUnknownMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnknownContent;

  @NonNull
  public final TextView tvUnknownType;

  @NonNull
  public static ImUnknownMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUnknownMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root joins it through addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.im_unknown_message_item, parent, false);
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

  private ImUnknownMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUnknownContent, @NonNull TextView tvUnknownType) {
    this.rootView = rootView;
    this.tvUnknownContent = tvUnknownContent;
    this.tvUnknownType = tvUnknownType;
  }

  @NonNull
  public static ImUnknownMessageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // tv_unknown_content is checked first, so a layout missing both children reports
      // tv_unknown_content.
      id = R.id.tv_unknown_content;
      TextView tvUnknownContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownContent == null) {
        break missingId;
      }

      id = R.id.tv_unknown_type;
      TextView tvUnknownType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownType == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type shows up as
      // ClassCastException rather than the missing-view error.
      return new ImUnknownMessageItemBinding((LinearLayout) rootView, tvUnknownContent,
          tvUnknownType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
