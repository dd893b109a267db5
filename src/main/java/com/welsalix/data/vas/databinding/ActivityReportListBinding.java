/*
 * Binds the views of R.layout.activity_report_list, a LinearLayout root with a tab layout, a
 * CustomTitleBar and a ViewPager, to final fields. The inflate overloads create the tree and pass
 * it to bind, which looks up the three children by ID and fails with the first missing ID's name.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivityReportListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found and stored only; nothing here links it to viewPager, so the caller must join the two.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * No adapter is set here; the caller provides the pages.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityReportListBinding(@NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout tabLayout, @NonNull CustomTitleBar titleBar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; attaching is done below, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportListBinding bind(@NonNull View rootView) {
        int id;
        // Stores each ID before its lookup so a break leaves the missing one in id.
        missingId: {
            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a LinearLayout or
            // the cast fails.
            return new ActivityReportListBinding((LinearLayout) rootView, tabLayout, titleBar,
                    viewPager);
        }
        // Resolves the missing ID to its resource name, such as one ending in id/view_pager, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
