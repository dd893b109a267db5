/*
 * Binds the system-list screen, a LinearLayout holding a title bar and a RecyclerView. Inflation
 * uses R.layout.activity_system_list, and bind resolves lv_system first and then titleBar. The
 * first id not found produces a NullPointerException naming it.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivitySystemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list widget. Nothing here sets an adapter or layout manager, so the caller must supply
   * both before items can appear.
   */
  @NonNull
  public final RecyclerView lvSystem;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivitySystemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvSystem, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.lvSystem = lvSystem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. Attaching is then
    // done explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If lv_system is missing, the block exits before titleBar is searched, and the error reports
    // lv_system even if titleBar is missing too.
    missingId: {
      id = R.id.lv_system;
      RecyclerView lvSystem = ViewBindings.findChildViewById(rootView, id);
      if (lvSystem == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivitySystemListBinding((LinearLayout) rootView, lvSystem, titleBar);
    }
    // The resource name of whichever id failed is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
