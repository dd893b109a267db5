/*
 * Wraps the calling-action layout so callers get typed references to its hang-up, microphone,
 * speakerphone, switch-camera and time text views. Both inflate overloads build the tree from
 * R.layout.layout_calling_action and pass its root to bind. bind finds each required child by id
 * and hands them to the private constructor. The fields are final, so a binding stays tied to the
 * one tree it was made from.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

public final class LayoutCallingActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself instead of searching for a
     * child.
     */
    @NonNull
    public final ConstraintLayout clCallingAction;

    @NonNull
    public final TextView tvHangUp;

    @NonNull
    public final TextView tvMicrophoneMute;

    @NonNull
    public final TextView tvSpeakerphone;

    @NonNull
    public final TextView tvSwitchCamera;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public static LayoutCallingActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCallingActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be built for it, while attaching waits for
        // the step below. This means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_calling_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LayoutCallingActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCallingAction, @NonNull TextView tvHangUp,
            @NonNull TextView tvMicrophoneMute, @NonNull TextView tvSpeakerphone,
            @NonNull TextView tvSwitchCamera, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clCallingAction = clCallingAction;
        this.tvHangUp = tvHangUp;
        this.tvMicrophoneMute = tvMicrophoneMute;
        this.tvSpeakerphone = tvSpeakerphone;
        this.tvSwitchCamera = tvSwitchCamera;
        this.tvTime = tvTime;
    }

    @NonNull
    public static LayoutCallingActionBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException, before any
        // child lookup runs.
        ConstraintLayout cl_calling_action = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.tvHangUp;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // Each null breaks out of the labeled block, which skips the return.
            TextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
            if (tvHangUp == null) {
                break missingId;
            }

            id = R.id.tvMicrophoneMute;
            TextView tvMicrophoneMute = ViewBindings.findChildViewById(rootView, id);
            if (tvMicrophoneMute == null) {
                break missingId;
            }

            id = R.id.tvSpeakerphone;
            TextView tvSpeakerphone = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakerphone == null) {
                break missingId;
            }

            id = R.id.tvSwitchCamera;
            TextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchCamera == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutCallingActionBinding((ConstraintLayout) rootView, cl_calling_action,
                    tvHangUp, tvMicrophoneMute, tvSpeakerphone, tvSwitchCamera, tvTime);
        }
        // Reached only after a break, so id names the first missing view. For example, if
        // tvSpeakerphone is absent, the message names it, and tvSwitchCamera and tvTime are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
