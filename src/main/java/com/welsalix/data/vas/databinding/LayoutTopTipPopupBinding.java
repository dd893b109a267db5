/*
 * Binds the top tip popup: a LinearLayout root with a message TextView and a title TextView.
 * inflate builds the view tree and hands it to bind. bind resolves tv_message and then
 * tv_title_tip by ID, and it throws naming the first absent one, so callers never receive a
 * binding with a null field.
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

public final class LayoutTopTipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public static LayoutTopTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; a given parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_top_tip_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutTopTipPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTitleTip = tvTitleTip;
  }

  @NonNull
  public static LayoutTopTipPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Example: if tv_message exists but tv_title_tip does not, id is R.id.tv_title_tip at the
    // break, and that name appears in the exception.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; the cast happens only after both lookups
      // succeed.
      return new LayoutTopTipPopupBinding((LinearLayout) rootView, tvMessage, tvTitleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
