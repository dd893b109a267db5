/*
 * Wraps the delete-friend popup layout: cancel and confirm buttons, a clear-chat-history row, its
 * SwitchButton, and content and title text. Both inflate overloads inflate
 * R.layout.layout_delete_friend_popup and delegate to bind. bind checks six required children in
 * order and builds the binding through the private constructor only when all of them exist.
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

/**
 * 删除好友样式
 */
public final class LayoutDeleteFriendPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** 取消 */
    @NonNull
    public final TextView btnCancel;

    /** 确定 */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final LinearLayout llClearChatHistory;

    /**
     * Library SwitchButton view. bind finds it by switch_clear_chat_history just like the built-in
     * widgets, so the view with that id must be of this type.
     */
    @NonNull
    public final SwitchButton switchClearChatHistory;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static LayoutDeleteFriendPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeleteFriendPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The root is added to parent by hand
        // below, which requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.layout_delete_friend_popup, parent, false);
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

    private LayoutDeleteFriendPopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
            @NonNull LinearLayout llClearChatHistory, @NonNull SwitchButton switchClearChatHistory,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.llClearChatHistory = llClearChatHistory;
        this.switchClearChatHistory = switchClearChatHistory;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutDeleteFriendPopupBinding bind(@NonNull View rootView) {

        int id;
        // Labeled block: any missing child breaks to the throw after it, with id left at that
        // child's id.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);

            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ll_clear_chat_history;
            LinearLayout llClearChatHistory = ViewBindings.findChildViewById(rootView, id);

            if (llClearChatHistory == null) {
                break missingId;
            }

            id = R.id.switch_clear_chat_history;
            SwitchButton switchClearChatHistory = ViewBindings.findChildViewById(rootView, id);

            if (switchClearChatHistory == null) {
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

            // All six children exist at this point. The root is cast to LinearLayout here, so a
            // different root type throws ClassCastException instead of the missing-view error.
            return new LayoutDeleteFriendPopupBinding((LinearLayout) rootView, btnCancel,  btnConfirm,  llClearChatHistory,  switchClearChatHistory,  tvContent,  tvTitle);
        }
        // getResourceName expands the numeric id into its full resource name. A missing tv_content
        // yields a message naming tv_content, and tv_title is then never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
