/*
 * Gives typed access to the im_text_message_item layout, whose root is itself the text view.
 * inflate loads the layout and bind only checks the given view and casts it, with no child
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

public final class ImTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTextContent;

  @NonNull
  public static ImTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_text_message_item, parent, false);
    // Attaching is done by hand after inflating without attaching, so passing true with a null
    // parent fails on addView.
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

  private ImTextMessageItemBinding(@NonNull TextView rootView, @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.tvTextContent = tvTextContent;
  }

  @NonNull
  public static ImTextMessageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself, so tvTextContent and getRoot() return the same object.
    // A root that is not a TextView throws ClassCastException here.
    TextView tvTextContent = (TextView) rootView;

    return new ImTextMessageItemBinding((TextView) rootView, tvTextContent);
  }
}
