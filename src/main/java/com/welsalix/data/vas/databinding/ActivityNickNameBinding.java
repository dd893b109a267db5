/*
 * Binds the views of the activity_nick_name layout to four typed final fields plus the
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up char_count_text, cl_nick_name, nickname_edittext and titleBar in that order and throws
 * a NullPointerException that names the first one not found.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivityNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charCountText;

  @NonNull
  public final ConstraintLayout clNickName;

  @NonNull
  public final EditText nicknameEdittext;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Reached only through bind, after all four lookups have returned non-null views.
   */
  private ActivityNickNameBinding(@NonNull LinearLayout rootView, @NonNull TextView charCountText,
      @NonNull ConstraintLayout clNickName, @NonNull EditText nicknameEdittext,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.charCountText = charCountText;
    this.clNickName = clNickName;
    this.nicknameEdittext = nicknameEdittext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only during inflation; the addView call below adds the root to it
    // when attachToParent is true, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means a lookup failed, and id then holds that lookup's ID. For
    // example, it is R.id.cl_nick_name if char_count_text was found and cl_nick_name was not.
    missingId: {
      id = R.id.char_count_text;
      TextView charCountText = ViewBindings.findChildViewById(rootView, id);
      if (charCountText == null) {
        break missingId;
      }

      id = R.id.cl_nick_name;
      ConstraintLayout clNickName = ViewBindings.findChildViewById(rootView, id);
      if (clNickName == null) {
        break missingId;
      }

      id = R.id.nickname_edittext;
      EditText nicknameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdittext == null) {
        break missingId;
      }

      // The same R.id.titleBar constant is looked up as a CustomTitleBar in each binding here, so
      // every one of these layouts needs a view of that class under that ID, or its bind throws.
      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other root class throws a
      // ClassCastException here.
      return new ActivityNickNameBinding((LinearLayout) rootView, charCountText, clNickName,
          nicknameEdittext, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
