/*
 * Binds a friend-picker row with a check box, avatar image, avatar container and title under a
 * ConstraintLayout root, the same shape as the at-friends row without the badge. Inflating always
 * goes through bind, which resolves the four children by id and throws on the first one absent.
 * Once constructed, an instance only exposes the looked-up views and the root through getRoot.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ItemSelectFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: nothing is attached and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. The explicit addView below
    // does the attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSelectFriendBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llAvatar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvTitle = tvTitle;
  }

  /**
   * Lookup order is checkbox, iv_avatar, ll_avatar, tv_title. With the check box present and
   * ll_avatar and tv_title both absent, the break happens at ll_avatar and the message reports
   * only that id.
   */
  @NonNull
  public static ItemSelectFriendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is stored as a ConstraintLayout, so getRoot returns the same object that was
      // passed to bind.
      return new ItemSelectFriendBinding((ConstraintLayout) rootView, checkbox, ivAvatar, llAvatar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
