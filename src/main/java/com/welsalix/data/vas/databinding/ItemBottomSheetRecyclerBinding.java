/*
 * Gives typed access to the item_bottom_sheet_recycler layout, whose root is itself the item
 * TextView. inflate loads the layout and bind only checks and casts the view, with no child
 * lookups.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsalix.data.vas.R;

public final class ItemBottomSheetRecyclerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public static ItemBottomSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_bottom_sheet_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private ItemBottomSheetRecyclerBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemBottomSheetRecyclerBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named NullPointerException before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem is the root itself, so it and getRoot() return one object. A root that is not a
    // TextView throws ClassCastException here.
    TextView tvItem = (TextView) rootView;

    return new ItemBottomSheetRecyclerBinding((TextView) rootView, tvItem);
  }
}
