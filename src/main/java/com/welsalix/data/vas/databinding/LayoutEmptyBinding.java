/*
 * Binds the empty-state layout: inflate or bind yields a binding holding the LinearLayout root and
 * its one required child, tv_text.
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

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind casts the root itself instead of searching for it.
     */
    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final TextView tvText;

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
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

    private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.tvText = tvText;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // Cast before the lookup, so a root that is not a LinearLayout throws ClassCastException
        // first.
        LinearLayout ll_empty = (LinearLayout) rootView;

        int id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labeled block. A missing tv_text throws
        // immediately, with its resource name in the message.
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new LayoutEmptyBinding((LinearLayout) rootView, ll_empty, tvText);
    }
}
