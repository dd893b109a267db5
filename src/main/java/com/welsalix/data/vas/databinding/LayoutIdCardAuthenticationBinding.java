/*
 * Wraps the ID-card authentication popup layout, exposing cancel and confirm buttons, an agreement
 * checkbox, a container, the title and the user-agreement text. Both inflate overloads inflate
 * R.layout.layout_id_card_authentication and pass the root to bind. bind resolves six children by
 * id in order and throws on the first one absent. The constructor is private, so bind is the one
 * way to get an instance.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

/**
 * 身份证认证弹窗
 */
public final class LayoutIdCardAuthenticationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** 取消按钮 */
    @NonNull
    public final TextView btnCancel;

    /** 确定按钮 */
    @NonNull
    public final TextView btnConfirm;

    /** 用户认证协议选中 */
    @NonNull
    public final AppCompatCheckBox checked;

    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final TextView tvTitle;

    /** 用户使用协议 */
    @NonNull
    public final TextView tvUserUsageAgreement;

    @NonNull
    public static LayoutIdCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true the root is added to
        // parent below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_id_card_authentication, parent, false);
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

    private LayoutIdCardAuthenticationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
            @NonNull AppCompatCheckBox checked, @NonNull LinearLayout mLinearLayout,
            @NonNull TextView tvTitle, @NonNull TextView tvUserUsageAgreement) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.checked = checked;
        this.mLinearLayout = mLinearLayout;
        this.tvTitle = tvTitle;
        this.tvUserUsageAgreement = tvUserUsageAgreement;
    }

    @NonNull
    public static LayoutIdCardAuthenticationBinding bind(@NonNull View rootView) {

        // Tracks the id being looked up so the throw after the block can name whichever child was
        // missing.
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

            id = R.id.checked;
            // The lookup is generic, so a view under R.id.checked that is not an AppCompatCheckBox
            // fails with ClassCastException at this assignment rather than returning null.
            AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);

            if (checked == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);

            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_usage_agreement;
            TextView tvUserUsageAgreement = ViewBindings.findChildViewById(rootView, id);

            if (tvUserUsageAgreement == null) {
                break missingId;
            }

            // All six lookups succeeded. The cast to LinearLayout happens only now, so a wrong
            // root type surfaces after the children were found.
            return new LayoutIdCardAuthenticationBinding((LinearLayout) rootView, btnCancel,  btnConfirm,  checked,  mLinearLayout,  tvTitle,  tvUserUsageAgreement);
        }
        // For example, if tv_title is present but tv_user_usage_agreement is not, id holds the
        // latter and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
