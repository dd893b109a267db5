/*
 * Binds the views of R.layout.activity_report_details, a LinearLayout root holding eight text
 * views, a RecyclerView and a CustomTitleBar, to final fields. Either inflate overload builds the
 * tree and then calls bind, which can also take a tree inflated elsewhere. bind finds each of the
 * ten children by ID in a fixed order and constructs the binding only if all exist; otherwise it
 * throws with the resource name of the first missing ID.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivityReportDetailsBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to LinearLayout; getRoot returns this same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView feedbackTipTv;

    @NonNull
    public final TextView objectTv;

    @NonNull
    public final TextView reasonTv;

    /**
     * Only found and stored here; it has no adapter or layout manager set, so the caller must
     * supply both before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvResolvedStatus;

    @NonNull
    public final TextView tvResolvedTime;

    /**
     * Reachable only through bind, which guarantees every reference is non-null.
     */
    private ActivityReportDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv, @NonNull TextView feedbackTipTv,
            @NonNull TextView objectTv, @NonNull TextView reasonTv,
            @NonNull RecyclerView recyclerView, @NonNull TextView timeTv,
            @NonNull CustomTitleBar titleBar, @NonNull TextView tvCreateTime,
            @NonNull TextView tvResolvedStatus, @NonNull TextView tvResolvedTime) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.feedbackTipTv = feedbackTipTv;
        this.objectTv = objectTv;
        this.reasonTv = reasonTv;
        this.recyclerView = recyclerView;
        this.timeTv = timeTv;
        this.titleBar = titleBar;
        this.tvCreateTime = tvCreateTime;
        this.tvResolvedStatus = tvResolvedStatus;
        this.tvResolvedTime = tvResolvedTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's root as the result, while a given
        // parent still supplies its layout parameters; a null parent with attachToParent true
        // makes the addView below throw.
        View root = inflater.inflate(R.layout.activity_report_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block as the single failure exit: every null lookup breaks to the code after it,
        // and success returns from inside.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.feedback_tip_tv;
            TextView feedbackTipTv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTipTv == null) {
                break missingId;
            }

            id = R.id.object_tv;
            TextView objectTv = ViewBindings.findChildViewById(rootView, id);
            if (objectTv == null) {
                break missingId;
            }

            id = R.id.reason_tv;
            TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
            if (reasonTv == null) {
                break missingId;
            }

            // findChildViewById looks only below rootView, so the root itself never counts as a
            // match for this or any other ID.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_resolved_status;
            TextView tvResolvedStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvResolvedStatus == null) {
                break missingId;
            }

            id = R.id.tv_resolved_time;
            TextView tvResolvedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvResolvedTime == null) {
                break missingId;
            }

            // Hands over all ten found views; they were checked one by one above, so none is null.
            return new ActivityReportDetailsBinding((LinearLayout) rootView, contentTv,
                    feedbackTipTv, objectTv, reasonTv, recyclerView, timeTv, titleBar,
                    tvCreateTime, tvResolvedStatus, tvResolvedTime);
        }
        // Turns the ID left in id into its package:type/entry name, for example one ending in
        // id/tv_resolved_time, before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
