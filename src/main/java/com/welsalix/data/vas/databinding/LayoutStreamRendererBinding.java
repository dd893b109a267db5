/*
 * Binds the stream renderer layout: a ConstraintLayout root holding a WebRTC SurfaceViewRenderer
 * (svr) plus a prompt avatar image, a prompt username text and a prompt background view. inflate
 * produces the tree and bind resolves the four children by ID in the order ivPromptAvatar, svr,
 * tvPromptUsername, viewPromptBg. bind returns a binding only when all four are present; otherwise
 * it throws with the first missing ID.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

import org.webrtc.SurfaceViewRenderer;

public final class LayoutStreamRendererBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromptAvatar;

  @NonNull
  public final SurfaceViewRenderer svr;

  @NonNull
  public final TextView tvPromptUsername;

  @NonNull
  public final View viewPromptBg;

  @NonNull
  public static LayoutStreamRendererBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root and leaves any parent to supply only layout
    // params.
    View root = inflater.inflate(R.layout.layout_stream_renderer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so every instance comes from bind with all four views already checked.
   */
  private LayoutStreamRendererBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPromptAvatar, @NonNull SurfaceViewRenderer svr,
      @NonNull TextView tvPromptUsername, @NonNull View viewPromptBg) {
    this.rootView = rootView;
    this.ivPromptAvatar = ivPromptAvatar;
    this.svr = svr;
    this.tvPromptUsername = tvPromptUsername;
    this.viewPromptBg = viewPromptBg;
  }

  @NonNull
  public static LayoutStreamRendererBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivPromptAvatar;
      ImageView ivPromptAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptAvatar == null) {
        break missingId;
      }

      id = R.id.svr;
      // findChildViewById is generic, so a view with this ID of another class would fail at this
      // assignment with a ClassCastException rather than returning null.
      SurfaceViewRenderer svr = ViewBindings.findChildViewById(rootView, id);
      if (svr == null) {
        break missingId;
      }

      id = R.id.tvPromptUsername;
      TextView tvPromptUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptUsername == null) {
        break missingId;
      }

      id = R.id.viewPromptBg;
      // Typed as plain View, so any widget carrying this ID satisfies the lookup.
      View viewPromptBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPromptBg == null) {
        break missingId;
      }

      // Casting the root last means a non-ConstraintLayout root fails only after all four children
      // have been resolved.
      return new LayoutStreamRendererBinding((ConstraintLayout) rootView, ivPromptAvatar, svr,
          tvPromptUsername, viewPromptBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name of the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
