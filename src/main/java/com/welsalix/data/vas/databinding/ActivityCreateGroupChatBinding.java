/*
 * Binds the activity_create_group_chat layout, a LinearLayout root holding nine required children.
 * They are a submit button, a rounded avatar image, two LinearLayout rows, a title bar and four
 * EditText fields. Callers inflate it through either inflate overload or bind an existing root,
 * and every path goes through bind. Bind looks up the nine IDs in a fixed order and either returns
 * a binding with every field set or throws, naming the first ID that is absent.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;
import com.welsalix.data.vas.widget.RoundedImageView;

public final class ActivityCreateGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton btnSubmit;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llGroupChatRemark;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Typed EditText despite the tv prefix, as are the next three fields, so all four hold editable
   * text rather than plain labels.
   */
  @NonNull
  public final EditText tvGroupAnnouncement;

  @NonNull
  public final EditText tvGroupChatName;

  @NonNull
  public final EditText tvGroupChatRemark;

  @NonNull
  public final EditText tvNickname;

  /**
   * Private, so instances come only from bind, after each of the nine lookups has returned a
   * non-null view.
   */
  private ActivityCreateGroupChatBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton btnSubmit, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llGroupChatRemark, @NonNull LinearLayout llNickname,
      @NonNull CustomTitleBar titleBar, @NonNull EditText tvGroupAnnouncement,
      @NonNull EditText tvGroupChatName, @NonNull EditText tvGroupChatRemark,
      @NonNull EditText tvNickname) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivAvatar = ivAvatar;
    this.llGroupChatRemark = llGroupChatRemark;
    this.llNickname = llNickname;
    this.titleBar = titleBar;
    this.tvGroupAnnouncement = tvGroupAnnouncement;
    this.tvGroupChatName = tvGroupChatName;
    this.tvGroupChatRemark = tvGroupChatRemark;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is false. Adding happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups stop at the first failure. If both tv_group_chat_name and tv_nickname are missing,
      // only tv_group_chat_name is reported.
      id = R.id.btn_submit;
      GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // findChildViewById searches only beneath this root. The same iv_avatar ID used in another
      // layout therefore cannot be picked up from outside this hierarchy.
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_group_chat_remark;
      LinearLayout llGroupChatRemark = ViewBindings.findChildViewById(rootView, id);
      if (llGroupChatRemark == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement;
      EditText tvGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_name;
      EditText tvGroupChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatName == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_remark;
      EditText tvGroupChatRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatRemark == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      EditText tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout. Any other type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityCreateGroupChatBinding((LinearLayout) rootView, btnSubmit, ivAvatar,
          llGroupChatRemark, llNickname, titleBar, tvGroupAnnouncement, tvGroupChatName,
          tvGroupChatRemark, tvNickname);
    }
    // The id was assigned just before the lookup that failed, so the message names that view in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
