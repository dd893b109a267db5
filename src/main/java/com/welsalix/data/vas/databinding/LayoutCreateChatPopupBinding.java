/*
 * Wraps the create-chat popup layout, giving typed access to its cancel and confirm buttons,
 * content input, tip and title. Both inflate overloads inflate R.layout.layout_create_chat_popup
 * and pass the root to bind. bind looks up the five children in a fixed order and builds the
 * binding only if every one is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

/**
 * 创建聊天弹窗
 */
public final class LayoutCreateChatPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** 取消 */
    @NonNull
    public final TextView btnCancel;

    /** 确定 */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static LayoutCreateChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateChatPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when a parent is given. The parent only shapes the
        // layout params, and the explicit addView below does the attaching, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_create_chat_popup, parent, false);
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

    private LayoutCreateChatPopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etContent,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutCreateChatPopupBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out of this block with id still set to the view being sought,
        // so control falls to the throw instead of the return.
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

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);

            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);

            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed. A root that is not a
            // LinearLayout therefore fails with ClassCastException rather than the missing-view
            // error.
            return new LayoutCreateChatPopupBinding((LinearLayout) rootView, btnCancel,  btnConfirm,  etContent,  tvTip,  tvTitle);
        }
        // Only the first missing id is reported. If btn_confirm and tv_tip are both absent, the
        // message names btn_confirm.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
