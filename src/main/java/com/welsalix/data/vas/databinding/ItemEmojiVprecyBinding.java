/*
 * Wraps the item_emoji_vprecy layout, whose root is a RecyclerView with no child views bound.
 * inflate creates it and bind only checks and casts the root, so nothing inside the list is looked
 * up here.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welsalix.data.vas.R;

public final class ItemEmojiVprecyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at inflation; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_emoji_vprecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  private ItemEmojiVprecyBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemEmojiVprecyBinding bind(@NonNull View rootView) {
    // Null gives a NullPointerException reading "rootView"; a root of another type fails the
    // RecyclerView cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmojiVprecyBinding((RecyclerView) rootView);
  }
}
