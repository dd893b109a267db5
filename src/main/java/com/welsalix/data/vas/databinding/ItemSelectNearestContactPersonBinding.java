/*
 * Binds a contact row that adds a content line under the title: a check box, avatar image, avatar
 * container and two text views in a ConstraintLayout. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up all five children in order, and either builds the instance or
 * throws NullPointerException naming the first id it could not find. The constructor is private,
 * so bind is the only way to get an instance.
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

public final class ItemSelectNearestContactPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemSelectNearestContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectNearestContactPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not into it keeps the parent's layout parameters on the
    // root while leaving attachment to the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_select_nearest_contact_person, parent, false);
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

  private ItemSelectNearestContactPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSelectNearestContactPersonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every lookup writes id before searching, so at any break id names the view that just failed,
    // for example R.id.tv_content if only the content text is absent.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets each field keep
      // its NonNull guarantee.
      return new ItemSelectNearestContactPersonBinding((ConstraintLayout) rootView, checkbox,
          ivAvatar, llAvatar, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing was dereferenced, so callers
    // catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
