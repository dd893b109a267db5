/*
 * Wraps the peer-to-peer call layout, giving typed access to its two TextureViewRenderer views,
 * textureRemote and textureSelf, under a ConstraintLayout root. inflate creates the view tree and
 * hands it to bind. bind resolves both renderers by ID in that order and fails fast with the
 * missing ID instead of returning a partly filled binding.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shencoder.webrtcextension.TextureViewRenderer;
import com.welsalix.data.vas.R;

public final class LayoutP2pCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureViewRenderer textureRemote;

  @NonNull
  public final TextureViewRenderer textureSelf;

  @NonNull
  public static LayoutP2pCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutP2pCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a given parent still shapes the
    // root's layout params, and the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_p2p_call, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutP2pCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureViewRenderer textureRemote, @NonNull TextureViewRenderer textureSelf) {
    this.rootView = rootView;
    this.textureRemote = textureRemote;
    this.textureSelf = textureSelf;
  }

  @NonNull
  public static LayoutP2pCallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.textureRemote;
      TextureViewRenderer textureRemote = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant of rootView carries this ID; id already holds
      // R.id.textureRemote, so the message below names it.
      if (textureRemote == null) {
        break missingId;
      }

      id = R.id.textureSelf;
      TextureViewRenderer textureSelf = ViewBindings.findChildViewById(rootView, id);
      if (textureSelf == null) {
        break missingId;
      }

      // Because the cast comes last, a root of another type raises a ClassCastException only after
      // both renderers are found.
      return new LayoutP2pCallBinding((ConstraintLayout) rootView, textureRemote, textureSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
