/*
 * Wraps the custom verification popup layout, exposing its cancel and confirm buttons, input
 * field, verification-code image and title as typed fields. Inflation from
 * R.layout.layout_custom_verify_popup always ends in bind. bind resolves each child id in order
 * and either returns a complete binding or throws for the first one missing.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

/**
 * 自定义验证弹窗样式
 */
public final class LayoutCustomVerifyPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** 取消 */
    @NonNull
    public final TextView btnCancel;

    /** 确定 */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivVerifyCode;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static LayoutCustomVerifyPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomVerifyPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_verify_popup, parent, false);
        // Attachment happens here rather than inside inflate. A null parent with attachToParent
        // true fails at this call.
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

    private LayoutCustomVerifyPopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etInput,
            @NonNull ImageView ivVerifyCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etInput = etInput;
        this.ivVerifyCode = ivVerifyCode;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutCustomVerifyPopupBinding bind(@NonNull View rootView) {

        // Declared outside the block so the throw below can still read the id of the lookup that
        // failed.
        int id;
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

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);

            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_verify_code;
            // Typed as ImageView to match the field. If the view under iv_verify_code is another
            // type, the assignment from the generic lookup fails with ClassCastException.
            ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);

            if (ivVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, which is what lets every field
            // be marked NonNull.
            return new LayoutCustomVerifyPopupBinding((LinearLayout) rootView, btnCancel,  btnConfirm,  etInput,  ivVerifyCode,  tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
