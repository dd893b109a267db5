/*
 * Holds the views of R.layout.activity_group_manage_page: five LinearLayout rows, five
 * SwitchButton controls from the kyleduo switchbutton library, and a CustomTitleBar, each found
 * once by id. inflate creates the layout and passes its root to bind. bind looks up the eleven ids
 * in a fixed order and either constructs the binding with all of them or throws
 * NullPointerException naming the first id it could not find. Callers read the public final fields
 * directly and never see a null one.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivityGroupManagePageBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so a root of another type fails with
   * ClassCastException once every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field and its like-named switch field are separate lookups. A row being present does
   * not make bind accept a missing switch, or the reverse.
   */
  @NonNull
  public final LinearLayout llGroupSetEachOtherFriend;

  @NonNull
  public final LinearLayout llGroupSetSwitchInvite;

  @NonNull
  public final LinearLayout llInvitationReview;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llSystemMessagePrompt;

  /**
   * The view under each switch id must be a SwitchButton or a subclass of it. The generic result
   * of findChildViewById is cast on assignment in bind, so a view of a different class fails there
   * with ClassCastException.
   */
  @NonNull
  public final SwitchButton switchGroupSetEachOtherFriend;

  @NonNull
  public final SwitchButton switchGroupSetSwitchInvite;

  @NonNull
  public final SwitchButton switchInvitationReview;

  @NonNull
  public final SwitchButton switchMute;

  @NonNull
  public final SwitchButton switchSystemMessagePrompt;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so every instance comes from bind, which checks each argument for null before calling
   * it.
   */
  private ActivityGroupManagePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupSetEachOtherFriend,
      @NonNull LinearLayout llGroupSetSwitchInvite, @NonNull LinearLayout llInvitationReview,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llSystemMessagePrompt,
      @NonNull SwitchButton switchGroupSetEachOtherFriend,
      @NonNull SwitchButton switchGroupSetSwitchInvite, @NonNull SwitchButton switchInvitationReview,
      @NonNull SwitchButton switchMute, @NonNull SwitchButton switchSystemMessagePrompt,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.llGroupSetEachOtherFriend = llGroupSetEachOtherFriend;
    this.llGroupSetSwitchInvite = llGroupSetSwitchInvite;
    this.llInvitationReview = llInvitationReview;
    this.llMute = llMute;
    this.llSystemMessagePrompt = llSystemMessagePrompt;
    this.switchGroupSetEachOtherFriend = switchGroupSetEachOtherFriend;
    this.switchGroupSetSwitchInvite = switchGroupSetSwitchInvite;
    this.switchInvitationReview = switchInvitationReview;
    this.switchMute = switchMute;
    this.switchSystemMessagePrompt = switchSystemMessagePrompt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, typed as the layout's LinearLayout root.
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding getRoot()
    // to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. A non-null parent still provides the layout params used for the root.
    View root = inflater.inflate(R.layout.activity_group_manage_page, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's top view, which is what bind casts
      // and stores.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block past the return, with id left on the view that was
    // not found.
    missingId: {
      id = R.id.ll_group_set_each_other_friend;
      LinearLayout llGroupSetEachOtherFriend = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSetEachOtherFriend == null) {
        break missingId;
      }

      id = R.id.ll_group_set_switch_invite;
      LinearLayout llGroupSetSwitchInvite = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSetSwitchInvite == null) {
        break missingId;
      }

      id = R.id.ll_invitation_review;
      LinearLayout llInvitationReview = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationReview == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_system_message_prompt;
      LinearLayout llSystemMessagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMessagePrompt == null) {
        break missingId;
      }

      // The switch lookups begin only after all five rows have been found. If both a row and a
      // switch are missing, the row's id is the one reported.
      id = R.id.switch_group_set_each_other_friend;
      SwitchButton switchGroupSetEachOtherFriend = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupSetEachOtherFriend == null) {
        break missingId;
      }

      id = R.id.switch_group_set_switch_invite;
      SwitchButton switchGroupSetSwitchInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupSetSwitchInvite == null) {
        break missingId;
      }

      id = R.id.switch_invitation_review;
      SwitchButton switchInvitationReview = ViewBindings.findChildViewById(rootView, id);
      if (switchInvitationReview == null) {
        break missingId;
      }

      id = R.id.switch_mute;
      SwitchButton switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.switch_system_message_prompt;
      SwitchButton switchSystemMessagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (switchSystemMessagePrompt == null) {
        break missingId;
      }

      // R.id.titleBar is the same id constant the other bindings use. The search covers only
      // rootView's subtree, so it finds this layout's title bar only.
      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The five SwitchButton parameters sit next to each other and share a type, so a change in
      // argument order here would still compile but would wire the wrong switch to each field.
      return new ActivityGroupManagePageBinding((LinearLayout) rootView,
          llGroupSetEachOtherFriend, llGroupSetSwitchInvite, llInvitationReview, llMute,
          llSystemMessagePrompt, switchGroupSetEachOtherFriend, switchGroupSetSwitchInvite,
          switchInvitationReview, switchMute, switchSystemMessagePrompt, titleBar);
    }
    // id holds the failing id. For example, if switch_mute is missing, the name resolves to a
    // string ending in id/switch_mute.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, because later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
