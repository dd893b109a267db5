/*
 * Binds the views of R.layout.activity_register_account to typed final fields, so callers reach
 * each text field, check box, text view and button without repeated lookups. A caller either
 * inflates the layout through an inflate overload, which passes the new tree to bind, or hands an
 * already inflated tree straight to bind. bind looks up all twenty-one child views by ID in a
 * fixed order and calls the private constructor only when every one is found; the first absent ID
 * ends it with an exception naming that ID. Once built, an instance's fields never change.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;

public final class ActivityRegisterAccountBinding implements ViewBinding {
    /**
     * bind casts the supplied root to ConstraintLayout, so a layout whose top view is any other
     * class fails there with a ClassCastException and no instance is created.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientButton btnSubmit;

    @NonNull
    public final AppCompatCheckBox checked;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etConfirmPassword;

    @NonNull
    public final AppCompatEditText etNickname;

    @NonNull
    public final AppCompatEditText etPasswordNew;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etUsername;

    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvConfirmPassword;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPasswordNew;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserUsageAgreement;

    @NonNull
    public final TextView tvUsername;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityRegisterAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull GradientButton btnSubmit, @NonNull AppCompatCheckBox checked,
            @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etConfirmPassword,
            @NonNull AppCompatEditText etNickname, @NonNull AppCompatEditText etPasswordNew,
            @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etUsername,
            @NonNull LinearLayout mLinearLayout, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvCode, @NonNull TextView tvConfirmPassword,
            @NonNull TextView tvGetCode, @NonNull TextView tvNickname,
            @NonNull TextView tvPasswordNew, @NonNull TextView tvPhone,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvText2,
            @NonNull TextView tvTitle, @NonNull TextView tvUserUsageAgreement,
            @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.checked = checked;
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etNickname = etNickname;
        this.etPasswordNew = etPasswordNew;
        this.etPhone = etPhone;
        this.etUsername = etUsername;
        this.mLinearLayout = mLinearLayout;
        this.titleBar = titleBar;
        this.tvCode = tvCode;
        this.tvConfirmPassword = tvConfirmPassword;
        this.tvGetCode = tvGetCode;
        this.tvNickname = tvNickname;
        this.tvPasswordNew = tvPasswordNew;
        this.tvPhone = tvPhone;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvText2 = tvText2;
        this.tvTitle = tvTitle;
        this.tvUserUsageAgreement = tvUserUsageAgreement;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached.
     */
    @NonNull
    public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the call returns the layout's own root rather than
        // parent; a non-null parent still lets the inflater build layout parameters for the root,
        // which addView then keeps.
        View root = inflater.inflate(R.layout.activity_register_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path goes through bind, so an inflated layout lacking a required ID fails
        // here as well.
        return bind(root);
    }

    /**
     * Besides a missing ID, a view found under an ID but of a different class fails with
     * ClassCastException at its assignment, since findChildViewById returns its result cast to the
     * declared type.
     */
    @NonNull
    public static ActivityRegisterAccountBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still holds the ID that was not
        // found.
        int id;
        // Labeled block with one exit for failure: any null lookup breaks to the code after the
        // block, while success returns from inside it, so that code runs only when a view is
        // missing.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById searches the root's children and their descendants and returns
            // null when none carries the ID.
            GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Lookup order decides which ID is reported when several are missing: only the first
            // absent one in this sequence reaches the exception.
            id = R.id.checked;
            AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.et_code;
            AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_nickname;
            AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.et_password_new;
            AppCompatEditText etPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordNew == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_username;
            AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.mLinearLayout;
            LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_confirm_password;
            TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPassword == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_password_new;
            TextView tvPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordNew == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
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

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded, so every argument meets the
            // constructor's non-null annotations.
            return new ActivityRegisterAccountBinding((ConstraintLayout) rootView, btnSubmit,
                    checked, etCode, etConfirmPassword, etNickname, etPasswordNew, etPhone,
                    etUsername, mLinearLayout, titleBar, tvCode, tvConfirmPassword, tvGetCode,
                    tvNickname, tvPasswordNew, tvPhone, tvPrivacyPolicy, tvText2, tvTitle,
                    tvUserUsageAgreement, tvUsername);
        }
        // getResourceName turns the numeric ID into its package:type/entry name; a missing
        // et_phone view, for example, gives a name ending in id/et_phone.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout mismatch surfaces here, at binding time, rather than as a null field used
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
