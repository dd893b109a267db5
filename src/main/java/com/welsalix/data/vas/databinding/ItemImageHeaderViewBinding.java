/*
 * Binds item_image_header_view, a layout made of only a TextView. bind only checks the root for
 * null and casts it, so the root and tvItem end up as the same view.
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

public final class ItemImageHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public static ItemImageHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the TextView itself is returned, which is what bind casts.
    View root = inflater.inflate(R.layout.item_image_header_view, parent, false);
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

  private ItemImageHeaderViewBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemImageHeaderViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only guard against a null root, which would otherwise be
    // cast and stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvItem = (TextView) rootView;

    return new ItemImageHeaderViewBinding((TextView) rootView, tvItem);
  }
}
