/*
 * Binds the chat_frag_face layout, a LinearLayout root with a ViewPager and a RadioGroup. Both
 * inflate overloads end in bind. bind requires the pager first and then the group, and it builds
 * the holder only when both are found.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsalix.data.vas.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ChatFragFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.frag_pager_face. It is checked first, so if both children are missing, only this
   * ID is reported.
   */
  @NonNull
  public final ViewPager fragPagerFace;

  /**
   * Found by R.id.frag_point. This lookup runs only after the pager lookup succeeded.
   */
  @NonNull
  public final RadioGroup fragPoint;

  private ChatFragFaceBinding(@NonNull LinearLayout rootView, @NonNull ViewPager fragPagerFace,
      @NonNull RadioGroup fragPoint) {
    this.rootView = rootView;
    this.fragPagerFace = fragPagerFace;
    this.fragPoint = fragPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. Attachment happens below only if requested,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.chat_frag_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragFaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.frag_pager_face;
      ViewPager fragPagerFace = ViewBindings.findChildViewById(rootView, id);
      if (fragPagerFace == null) {
        break missingId;
      }

      id = R.id.frag_point;
      RadioGroup fragPoint = ViewBindings.findChildViewById(rootView, id);
      if (fragPoint == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
      return new ChatFragFaceBinding((LinearLayout) rootView, fragPagerFace, fragPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
