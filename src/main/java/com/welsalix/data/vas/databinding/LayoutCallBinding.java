/*
 * Binds a call screen layout whose FrameLayout root holds one SteamGridLayout child, exposed as
 * sgl. Both inflate overloads inflate the layout and end in bind. bind performs a single id lookup
 * and either returns the binding or throws naming sgl.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.webrtc.widget.SteamGridLayout;

public final class LayoutCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SteamGridLayout sgl;

  @NonNull
  public static LayoutCallBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached case: no parent, nothing attached, and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so addView below is the only place
    // the root joins the parent.
    View root = inflater.inflate(R.layout.layout_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutCallBinding(@NonNull FrameLayout rootView, @NonNull SteamGridLayout sgl) {
    this.rootView = rootView;
    this.sgl = sgl;
  }

  @NonNull
  public static LayoutCallBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // With one required child, the missing-view message can only ever name sgl.
      id = R.id.sgl;
      SteamGridLayout sgl = ViewBindings.findChildViewById(rootView, id);
      if (sgl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here, after sgl was found.
      return new LayoutCallBinding((FrameLayout) rootView, sgl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
