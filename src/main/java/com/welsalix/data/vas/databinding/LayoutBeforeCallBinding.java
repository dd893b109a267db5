/*
 * Binds a pre-call prompt with accept and reject text views inside a ConstraintLayout. The inflate
 * overloads inflate the layout and delegate to bind. bind casts the root for clBeforeCall and
 * looks up the two text views by id. clBeforeCall and getRoot always return the same object.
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

public final class LayoutBeforeCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBeforeCall;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public static LayoutBeforeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the prompt is returned unattached and the caller decides where to add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeforeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.layout_before_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutBeforeCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBeforeCall, @NonNull TextView tvAccept,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.clBeforeCall = clBeforeCall;
    this.tvAccept = tvAccept;
    this.tvReject = tvReject;
  }

  @NonNull
  public static LayoutBeforeCallBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // clBeforeCall is the root view itself, so it is taken by a cast instead of a child lookup
      // and cannot trigger the missing-view error. A non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout clBeforeCall = (ConstraintLayout) rootView;

      // The ids tvAccept and tvReject are checked in that order, so if both are missing the
      // message names tvAccept.
      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      return new LayoutBeforeCallBinding((ConstraintLayout) rootView, clBeforeCall, tvAccept,
          tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
