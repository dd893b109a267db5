/*
 * Connects the activity_private_user_info layout to typed fields, so callers reach its 29 child
 * views without their own lookups. A caller either inflates through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root straight to bind. bind checks
 * each required ID in turn. It builds the object only when every view is found, and otherwise
 * throws naming the first ID that is absent. All fields are final and set once by the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.RoundedImageView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. The constructor is private, so bind is the only source of instances.
 */
public final class ActivityPrivateUserInfoBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout. Every other field was found in this view's
   * tree, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteFriend;

  @NonNull
  public final TextView btnSendMsg;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llBlacklist;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDnd;

  @NonNull
  public final LinearLayout llFriendRequest;

  @NonNull
  public final LinearLayout llIsFriend;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSetRemark;

  @NonNull
  public final SwitchButton switchBlacklist;

  @NonNull
  public final SwitchButton switchDnd;

  /**
   * bind looks this one up as R.id.titleBar, the only camel-case ID here, so the layout and the
   * lookup must keep the same spelling.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvClearChat;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFriendRequest;

  @NonNull
  public final TextView tvFriendRequestRemark;

  @NonNull
  public final TextView tvFriendRequestTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSearchChat;

  @NonNull
  public final TextView tvSetRemark;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final TextView tvUsername;

  /**
   * Receives views that bind has already checked for null, in the order bind passes them. Most
   * parameters share the type TextView, so swapping two arguments in the call would still compile
   * and would bind the wrong views to the fields.
   */
  private ActivityPrivateUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeleteFriend, @NonNull TextView btnSendMsg,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llBlacklist,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llDnd,
      @NonNull LinearLayout llFriendRequest, @NonNull LinearLayout llIsFriend,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llSetRemark,
      @NonNull SwitchButton switchBlacklist, @NonNull SwitchButton switchDnd,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvClearChat,
      @NonNull TextView tvDisplayName, @NonNull TextView tvFriendRequest,
      @NonNull TextView tvFriendRequestRemark, @NonNull TextView tvFriendRequestTime,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvRecommend, @NonNull TextView tvRegion, @NonNull TextView tvReport,
      @NonNull TextView tvSearchChat, @NonNull TextView tvSetRemark, @NonNull TextView tvSignature,
      @NonNull TextView tvUserNum, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnDeleteFriend = btnDeleteFriend;
    this.btnSendMsg = btnSendMsg;
    this.ivAvatar = ivAvatar;
    this.llBlacklist = llBlacklist;
    this.llBtn = llBtn;
    this.llDnd = llDnd;
    this.llFriendRequest = llFriendRequest;
    this.llIsFriend = llIsFriend;
    this.llReport = llReport;
    this.llSetRemark = llSetRemark;
    this.switchBlacklist = switchBlacklist;
    this.switchDnd = switchDnd;
    this.titleBar = titleBar;
    this.tvClearChat = tvClearChat;
    this.tvDisplayName = tvDisplayName;
    this.tvFriendRequest = tvFriendRequest;
    this.tvFriendRequestRemark = tvFriendRequestRemark;
    this.tvFriendRequestTime = tvFriendRequestTime;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRecommend = tvRecommend;
    this.tvRegion = tvRegion;
    this.tvReport = tvReport;
    this.tvSearchChat = tvSearchChat;
    this.tvSetRemark = tvSetRemark;
    this.tvSignature = tvSignature;
    this.tvUserNum = tvUserNum;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. With true, the inflater
    // would return parent rather than the new root, and bind would then search the wrong view. A
    // non-null parent still lets the inflater give the root suitable layout params.
    View root = inflater.inflate(R.layout.activity_private_user_info, parent, false);
    // attachToParent set to true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was attached above stays in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the IDs below. The root itself must also be a
   * LinearLayout, which is checked only by the cast at the very end.
   */
  @NonNull
  public static ActivityPrivateUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the ID whose lookup just failed. The only
    // exit without a break is the return, so the code after the block runs only on failure.
    missingId: {
      // id is set before the lookup so that a failure can report this view. The order of lookups
      // also decides which ID is named when several are missing: btn_delete_friend is reported
      // ahead of all others.
      id = R.id.btn_delete_friend;
      // The result is cast to the declared type at this assignment. A view of another class under
      // this ID therefore fails with ClassCastException, not the missing-view message.
      TextView btnDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFriend == null) {
        break missingId;
      }

      id = R.id.btn_send_msg;
      TextView btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_blacklist;
      LinearLayout llBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (llBlacklist == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Example: if the layout lacks ll_dnd, the five lookups above succeed, id equals R.id.ll_dnd
      // when the break runs, and the message ends with that ID's resource name, such as
      // package:id/ll_dnd.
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

      id = R.id.ll_is_friend;
      LinearLayout llIsFriend = ViewBindings.findChildViewById(rootView, id);
      if (llIsFriend == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_set_remark;
      LinearLayout llSetRemark = ViewBindings.findChildViewById(rootView, id);
      if (llSetRemark == null) {
        break missingId;
      }

      id = R.id.switch_blacklist;
      SwitchButton switchBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (switchBlacklist == null) {
        break missingId;
      }

      id = R.id.switch_dnd;
      SwitchButton switchDnd = ViewBindings.findChildViewById(rootView, id);
      if (switchDnd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_chat;
      TextView tvClearChat = ViewBindings.findChildViewById(rootView, id);
      if (tvClearChat == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_search_chat;
      TextView tvSearchChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchChat == null) {
        break missingId;
      }

      id = R.id.tv_set_remark;
      TextView tvSetRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemark == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      // Once this last lookup passes, all 29 views are non-null, so the constructor below never
      // receives null.
      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup, so a root of another type
      // fails with ClassCastException even when all its children exist.
      return new ActivityPrivateUserInfoBinding((LinearLayout) rootView, btnDeleteFriend,
          btnSendMsg, ivAvatar, llBlacklist, llBtn, llDnd, llFriendRequest, llIsFriend, llReport,
          llSetRemark, switchBlacklist, switchDnd, titleBar, tvClearChat, tvDisplayName,
          tvFriendRequest, tvFriendRequestRemark, tvFriendRequestTime, tvName, tvNickname,
          tvPhoneNumber, tvRecommend, tvRegion, tvReport, tvSearchChat, tvSetRemark, tvSignature,
          tvUserNum, tvUsername);
    }
    // getResourceName turns the numeric ID into package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
