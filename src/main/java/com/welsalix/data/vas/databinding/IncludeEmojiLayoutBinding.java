/*
 * Gives typed access to the include_emoji_layout layout: a LinearLayout root holding a home_emoji
 * LinearLayout, an IndicatorView and a WrapContentHeightViewPager. bind resolves those three
 * children by id and also exposes the root itself as mLlEmotion, so mLlEmotion and getRoot() are
 * the same view. This class only holds references to the pager and indicator and does nothing else
 * with them.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.im.IndicatorView;
import com.welsalix.data.vas.widget.im.WrapContentHeightViewPager;

public final class IncludeEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeEmoji;

  @NonNull
  public final IndicatorView indEmoji;

  /**
   * This is the root view under a second name, not a separate child.
   */
  @NonNull
  public final LinearLayout mLlEmotion;

  @NonNull
  public final WrapContentHeightViewPager vpEmoji;

  @NonNull
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching with addView happens when requested, and
    // then the parent must be non-null.
    View root = inflater.inflate(R.layout.include_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private IncludeEmojiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeEmoji, @NonNull IndicatorView indEmoji,
      @NonNull LinearLayout mLlEmotion, @NonNull WrapContentHeightViewPager vpEmoji) {
    this.rootView = rootView;
    this.homeEmoji = homeEmoji;
    this.indEmoji = indEmoji;
    this.mLlEmotion = mLlEmotion;
    this.vpEmoji = vpEmoji;
  }

  @NonNull
  public static IncludeEmojiLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.home_emoji;
      LinearLayout homeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (homeEmoji == null) {
        break missingId;
      }

      id = R.id.ind_emoji;
      // The lookup result is cast to IndicatorView on assignment, so a view with this id of
      // another type throws ClassCastException instead of the missing-view error.
      IndicatorView indEmoji = ViewBindings.findChildViewById(rootView, id);
      if (indEmoji == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException before vp_emoji is checked, even when vp_emoji is absent.
      LinearLayout mLlEmotion = (LinearLayout) rootView;

      id = R.id.vp_emoji;
      WrapContentHeightViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      return new IncludeEmojiLayoutBinding((LinearLayout) rootView, homeEmoji, indEmoji,
          mLlEmotion, vpEmoji);
    }
    // id holds whichever of home_emoji, ind_emoji or vp_emoji was not found, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
