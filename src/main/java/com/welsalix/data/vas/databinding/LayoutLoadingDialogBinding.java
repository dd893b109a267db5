/*
 * Inflates or wraps the loading-dialog layout and exposes its spinner and message text as typed
 * fields. Both inflate overloads lead into bind. bind looks up each required child by ID under the
 * root, then either builds the binding or throws an exception naming the first missing ID, so a
 * finished binding never holds a null view.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.welsalix.data.vas.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView loadingBar;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent, when given, only supplies layout params and the
    // returned view is the layout's own root rather than the parent; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView loadingBar, @NonNull TextView loadingMessage) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.loadingMessage = loadingMessage;
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.loadingBar;
      SpinKitView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and it runs only once both children
      // have been found.
      return new LayoutLoadingDialogBinding((LinearLayout) rootView, loadingBar, loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
