/*
 * Binds the views of R.layout.activity_report, a LinearLayout root with a button, a text field, a
 * nested LinearLayout, a MultiPictureView, a CustomTitleBar and three text views, to final fields.
 * The inflate overloads create the tree and pass it to bind; bind resolves the eight children by
 * ID and builds the instance, or throws naming the first ID it could not find.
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
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.GradientButton;
import com.welsalix.data.vas.widget.multi_picture.MultiPictureView;

public final class ActivityReportBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout whose top view is another class cannot be
     * bound.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GradientButton btnSubmit;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinearLayout llReason;

    /**
     * Must be a MultiPictureView or a subclass of it; a plain view under multi_image_view fails
     * with ClassCastException during bind.
     */
    @NonNull
    public final MultiPictureView multiImageView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvComplaintName;

    @NonNull
    public final TextView tvComplaintReason;

    @NonNull
    public final TextView tvImageNum;

    private ActivityReportBinding(@NonNull LinearLayout rootView,
            @NonNull GradientButton btnSubmit, @NonNull EditText etContent,
            @NonNull LinearLayout llReason, @NonNull MultiPictureView multiImageView,
            @NonNull CustomTitleBar titleBar, @NonNull TextView tvComplaintName,
            @NonNull TextView tvComplaintReason, @NonNull TextView tvImageNum) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.llReason = llReason;
        this.multiImageView = multiImageView;
        this.titleBar = titleBar;
        this.tvComplaintName = tvComplaintName;
        this.tvComplaintReason = tvComplaintReason;
        this.tvImageNum = tvImageNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here; attaching happens below so the
        // returned view is always this layout's root.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves the failing ID there
        // for the message below.
        missingId: {
            id = R.id.btn_submit;
            GradientButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ll_reason;
            LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
            if (llReason == null) {
                break missingId;
            }

            // If both this view and a later one are missing, only multi_image_view is reported,
            // since lookups stop at the first null.
            id = R.id.multi_image_view;
            MultiPictureView multiImageView = ViewBindings.findChildViewById(rootView, id);
            if (multiImageView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_complaint_name;
            TextView tvComplaintName = ViewBindings.findChildViewById(rootView, id);
            if (tvComplaintName == null) {
                break missingId;
            }

            id = R.id.tv_complaint_reason;
            TextView tvComplaintReason = ViewBindings.findChildViewById(rootView, id);
            if (tvComplaintReason == null) {
                break missingId;
            }

            id = R.id.tv_image_num;
            TextView tvImageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvImageNum == null) {
                break missingId;
            }

            // All eight lookups returned non-null to get here, which the constructor's annotations
            // require.
            return new ActivityReportBinding((LinearLayout) rootView, btnSubmit, etContent,
                    llReason, multiImageView, titleBar, tvComplaintName, tvComplaintReason,
                    tvImageNum);
        }
        // Converts the ID into its resource name, such as one ending in id/tv_image_num, and
        // raises it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
