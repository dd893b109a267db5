/*
 * Binds the 37 child views of the activity_group_chat_info layout to public final fields, giving
 * callers typed access to its text views, linear layouts, image view, switches, list and title
 * bar. The inflate overloads create the view tree and pass its root to bind. bind resolves each id
 * in the same order as the field list, holding a local per view, and constructs the binding only
 * once all are found. The first missing id ends the scan with a NullPointerException naming that
 * resource, and the root must be a LinearLayout for the final cast to succeed.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivityGroupChatInfoBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn-prefixed fields are declared as TextView, so whatever element carries these ids must
   * be a TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnAddGroup;

  @NonNull
  public final TextView btnDeleteFriend;

  @NonNull
  public final TextView btnSendMsg;

  /**
   * Typed as ImageView; bind only stores the reference and loads no image into it.
   */
  @NonNull
  public final ImageView ivGroupQrcode;

  /**
   * The ll fields all hold LinearLayouts. A layout change that turns one of them into another
   * ViewGroup type breaks the cast in bind rather than the null check.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDnd;

  @NonNull
  public final LinearLayout llFriendRequest;

  @NonNull
  public final LinearLayout llGroupAnnouncement;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llGroupNicknameNote;

  @NonNull
  public final LinearLayout llGroupOwner;

  @NonNull
  public final LinearLayout llGroupQrcode;

  @NonNull
  public final LinearLayout llIsFriend;

  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llMyNickname;

  @NonNull
  public final LinearLayout llReport;

  /**
   * Only the reference is stored: bind sets no adapter or layout manager, so the caller must
   * supply both before any items are laid out.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * switchDnd and switchMute come from the SwitchButton library. bind reads and sets no checked
   * state, so their initial state is whatever the inflated layout gives them.
   */
  @NonNull
  public final SwitchButton switchDnd;

  @NonNull
  public final SwitchButton switchMute;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvClearChat;

  @NonNull
  public final TextView tvEditGroupInfo;

  /**
   * tvFriendRequest, tvFriendRequestRemark and tvFriendRequestTime are three separate TextViews
   * with their own ids. bind fills no text, so each starts with whatever the layout sets.
   */
  @NonNull
  public final TextView tvFriendRequest;

  @NonNull
  public final TextView tvFriendRequestRemark;

  @NonNull
  public final TextView tvFriendRequestTime;

  @NonNull
  public final TextView tvGroupAnnouncement;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNicknameNote;

  @NonNull
  public final TextView tvGroupOwner;

  @NonNull
  public final TextView tvLookAll;

  /**
   * tvManage and tvManager differ by one letter but map to distinct ids, tv_manage and tv_manager.
   * Since both are TextViews, swapping them in bind or the constructor would still compile.
   */
  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMyNickname;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSearchChat;

  /**
   * Private and called only from bind with 38 references, all checked for null. Argument order
   * must match the field order exactly, since many neighbouring parameters share a type and a swap
   * compiles silently.
   */
  private ActivityGroupChatInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddGroup, @NonNull TextView btnDeleteFriend,
      @NonNull TextView btnSendMsg, @NonNull ImageView ivGroupQrcode,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llDnd,
      @NonNull LinearLayout llFriendRequest, @NonNull LinearLayout llGroupAnnouncement,
      @NonNull LinearLayout llGroupName, @NonNull LinearLayout llGroupNicknameNote,
      @NonNull LinearLayout llGroupOwner, @NonNull LinearLayout llGroupQrcode,
      @NonNull LinearLayout llIsFriend, @NonNull LinearLayout llMembers,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llMyNickname,
      @NonNull LinearLayout llReport, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton switchDnd, @NonNull SwitchButton switchMute,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvClearChat,
      @NonNull TextView tvEditGroupInfo, @NonNull TextView tvFriendRequest,
      @NonNull TextView tvFriendRequestRemark, @NonNull TextView tvFriendRequestTime,
      @NonNull TextView tvGroupAnnouncement, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNicknameNote, @NonNull TextView tvGroupOwner,
      @NonNull TextView tvLookAll, @NonNull TextView tvManage, @NonNull TextView tvManager,
      @NonNull TextView tvMyNickname, @NonNull TextView tvRecommend, @NonNull TextView tvReport,
      @NonNull TextView tvSearchChat) {
    // The fields are final and assigned once; re-inflating the layout needs a new binding from
    // bind, because these references stay on the old views.
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.btnDeleteFriend = btnDeleteFriend;
    this.btnSendMsg = btnSendMsg;
    this.ivGroupQrcode = ivGroupQrcode;
    this.llBtn = llBtn;
    this.llDnd = llDnd;
    this.llFriendRequest = llFriendRequest;
    this.llGroupAnnouncement = llGroupAnnouncement;
    this.llGroupName = llGroupName;
    this.llGroupNicknameNote = llGroupNicknameNote;
    this.llGroupOwner = llGroupOwner;
    this.llGroupQrcode = llGroupQrcode;
    this.llIsFriend = llIsFriend;
    this.llMembers = llMembers;
    this.llMute = llMute;
    this.llMyNickname = llMyNickname;
    this.llReport = llReport;
    this.recyclerView = recyclerView;
    this.switchDnd = switchDnd;
    this.switchMute = switchMute;
    this.titleBar = titleBar;
    this.tvClearChat = tvClearChat;
    this.tvEditGroupInfo = tvEditGroupInfo;
    this.tvFriendRequest = tvFriendRequest;
    this.tvFriendRequestRemark = tvFriendRequestRemark;
    this.tvFriendRequestTime = tvFriendRequestTime;
    this.tvGroupAnnouncement = tvGroupAnnouncement;
    this.tvGroupName = tvGroupName;
    this.tvGroupNicknameNote = tvGroupNicknameNote;
    this.tvGroupOwner = tvGroupOwner;
    this.tvLookAll = tvLookAll;
    this.tvManage = tvManage;
    this.tvManager = tvManager;
    this.tvMyNickname = tvMyNickname;
    this.tvRecommend = tvRecommend;
    this.tvReport = tvReport;
    this.tvSearchChat = tvSearchChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's own layout_ attributes yield no layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflate would otherwise
    // return the parent instead of the new root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_group_chat_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Normal completion returns from inside this block, so control reaches the code after it only
    // through a break.
    missingId: {
      id = R.id.btn_add_group;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of the wrong class throws ClassCastException instead of the missing-view error.
      TextView btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.btn_delete_friend;
      TextView btnDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFriend == null) {
        break missingId;
      }

      id = R.id.btn_send_msg;
      TextView btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_group_qrcode;
      ImageView ivGroupQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupQrcode == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      // From here through ll_report, each lookup follows the same check-then-break pattern. Adding
      // a view means adding a step here, a field, a constructor parameter and an argument in the
      // final call.
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_dnd;
      LinearLayout llDnd = ViewBindings.findChildViewById(rootView, id);
      if (llDnd == null) {
        break missingId;
      }

      id = R.id.ll_friend_request;
      LinearLayout llFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (llFriendRequest == null) {
        break missingId;
      }

      id = R.id.ll_group_announcement;
      LinearLayout llGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.ll_group_nickname_note;
      LinearLayout llGroupNicknameNote = ViewBindings.findChildViewById(rootView, id);
      if (llGroupNicknameNote == null) {
        break missingId;
      }

      id = R.id.ll_group_owner;
      LinearLayout llGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (llGroupOwner == null) {
        break missingId;
      }

      id = R.id.ll_group_qrcode;
      LinearLayout llGroupQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llGroupQrcode == null) {
        break missingId;
      }

      id = R.id.ll_is_friend;
      LinearLayout llIsFriend = ViewBindings.findChildViewById(rootView, id);
      if (llIsFriend == null) {
        break missingId;
      }

      id = R.id.ll_members;
      LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
      if (llMembers == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_my_nickname;
      LinearLayout llMyNickname = ViewBindings.findChildViewById(rootView, id);
      if (llMyNickname == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      // This id is recyclerView in camel case, unlike the snake_case ids around it; the name must
      // match the layout's id exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_dnd;
      SwitchButton switchDnd = ViewBindings.findChildViewById(rootView, id);
      if (switchDnd == null) {
        break missingId;
      }

      id = R.id.switch_mute;
      SwitchButton switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Scan order matters only for reporting: if tv_clear_chat and ll_dnd were both absent,
      // ll_dnd, which is checked earlier, is the one named.
      id = R.id.tv_clear_chat;
      TextView tvClearChat = ViewBindings.findChildViewById(rootView, id);
      if (tvClearChat == null) {
        break missingId;
      }

      id = R.id.tv_edit_group_info;
      TextView tvEditGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_friend_request;
      TextView tvFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequest == null) {
        break missingId;
      }

      id = R.id.tv_friend_request_remark;
      TextView tvFriendRequestRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequestRemark == null) {
        break missingId;
      }

      id = R.id.tv_friend_request_time;
      TextView tvFriendRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequestTime == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement;
      TextView tvGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_nickname_note;
      TextView tvGroupNicknameNote = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNicknameNote == null) {
        break missingId;
      }

      id = R.id.tv_group_owner;
      TextView tvGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOwner == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_my_nickname;
      TextView tvMyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNickname == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // This is the last lookup; passing this check means all 37 views were found.
      id = R.id.tv_search_chat;
      TextView tvSearchChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchChat == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // with ClassCastException even when all ids are present.
      return new ActivityGroupChatInfoBinding((LinearLayout) rootView, btnAddGroup, btnDeleteFriend,
          btnSendMsg, ivGroupQrcode, llBtn, llDnd, llFriendRequest, llGroupAnnouncement, llGroupName,
          llGroupNicknameNote, llGroupOwner, llGroupQrcode, llIsFriend, llMembers, llMute,
          llMyNickname, llReport, recyclerView, switchDnd, switchMute, titleBar, tvClearChat,
          tvEditGroupInfo, tvFriendRequest, tvFriendRequestRemark, tvFriendRequestTime,
          tvGroupAnnouncement, tvGroupName, tvGroupNicknameNote, tvGroupOwner, tvLookAll, tvManage,
          tvManager, tvMyNickname, tvRecommend, tvReport, tvSearchChat);
    }
    // id still holds the id of the failed lookup. For example, if the mute switch is absent it is
    // R.id.switch_mute, giving a message ending in package:id/switch_mute.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
