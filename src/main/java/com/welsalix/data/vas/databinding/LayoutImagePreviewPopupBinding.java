/*
 * Wraps the image-preview popup layout, exposing close and send buttons, a RoundedImageView
 * avatar, and name and title text. Both inflate overloads inflate
 * R.layout.layout_image_preview_popup and defer to bind. bind looks up five children in order and
 * builds the binding only when each one is found.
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

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.RoundedImageView;

/**
 * 图片查看弹窗样式
 */
public final class LayoutImagePreviewPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** 关闭 */
    @NonNull
    public final TextView btnClose;

    /** 发送 */
    @NonNull
    public final TextView btnSend;

    /** 头像 */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static LayoutImagePreviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets neither container layout params nor attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImagePreviewPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, and the parent only informs its layout params. Attachment
        // happens through addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_image_preview_popup, parent, false);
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

    private LayoutImagePreviewPopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnClose, @NonNull TextView btnSend,
            @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutImagePreviewPopupBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here, skipping the return and leaving id on the missing
        // view.
        missingId: {
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The project's own RoundedImageView is found the same way as the platform views. A
            // view of another type under iv_avatar fails the assignment with ClassCastException.
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all five children exist, which keeps every NonNull field truthful.
            // The root's cast to LinearLayout happens here.
            return new LayoutImagePreviewPopupBinding((LinearLayout) rootView, btnClose,  btnSend,  ivAvatar,  tvName,  tvTitle);
        }
        // If btn_send is missing, id still holds R.id.btn_send and getResourceName spells it out
        // in the message. The remaining lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
