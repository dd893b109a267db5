/*
 * Binds custom_title_bar into an existing container instead of a fresh root. inflate adds the
 * layout's content to the given parent and then binds that parent, so rootView is the caller's
 * container. bind requires all nine children: the center title, the left and right containers, and
 * the image and text views on each side. inflate cannot run without a container.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class CustomTitleBarBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, because the root is whatever container bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView centerTitleView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageView rightImageView;

  /**
   * A separate child with its own ID, right_image_view2, checked after right_image_view.
   */
  @NonNull
  public final ImageView rightImageView2;

  @NonNull
  public final TextView rightTextView;

  /**
   * Found by R.id.right_text_view2, the last lookup in bind, so its absence is reported only when
   * every other child exists.
   */
  @NonNull
  public final TextView rightTextView2;

  private CustomTitleBarBinding(@NonNull View rootView, @NonNull TextView centerTitleView,
      @NonNull LinearLayout leftContainer, @NonNull ImageView leftImageView,
      @NonNull TextView leftTextView, @NonNull LinearLayout rightContainer,
      @NonNull ImageView rightImageView, @NonNull ImageView rightImageView2,
      @NonNull TextView rightTextView, @NonNull TextView rightTextView2) {
    this.rootView = rootView;
    this.centerTitleView = centerTitleView;
    this.leftContainer = leftContainer;
    this.leftImageView = leftImageView;
    this.leftTextView = leftTextView;
    this.rightContainer = rightContainer;
    this.rightImageView = rightImageView;
    this.rightImageView2 = rightImageView2;
    this.rightTextView = rightTextView;
    this.rightTextView2 = rightTextView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag. The two-argument LayoutInflater.inflate with a non-null root attaches
   * the result right away.
   */
  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at runtime. This check fails fast with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, the inflater attaches the layout's content to parent. The
    // return value is not needed because parent is bound next.
    inflater.inflate(R.layout.custom_title_bar, parent);
    // Binding parent rather than an inflated root means the lookups run over everything inside
    // parent, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order. For example, if right_container is missing, the four earlier
    // lookups succeed and the message names right_container.
    missingId: {
      id = R.id.center_title_view;
      TextView centerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleView == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.right_image_view2;
      ImageView rightImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView2 == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.right_text_view2;
      TextView rightTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView2 == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View subtype works as the root here.
      return new CustomTitleBarBinding(rootView, centerTitleView, leftContainer, leftImageView,
          leftTextView, rightContainer, rightImageView, rightImageView2, rightTextView,
          rightTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
