/*
 * Wraps the item_code_view layout, whose root is itself a TextView with no bound child views, so
 * the binding keeps only that root; inflate builds the tree and bind checks it for null and casts
 * it.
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

public final class ItemCodeViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public static ItemCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_code_view, parent, false);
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

  private ItemCodeViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemCodeViewBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message is just "rootView"; a root that
    // is not a TextView fails the cast instead with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCodeViewBinding((TextView) rootView);
  }
}
