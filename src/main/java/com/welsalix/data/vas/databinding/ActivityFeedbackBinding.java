/*
 * Binds the activity_feedback layout, a LinearLayout root with a title bar, a ConstraintLayout
 * section, an EditText and a TextView. Both inflate overloads hand off to bind, which resolves the
 * four IDs in order. If any lookup returns null, it throws and names the first ID it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView. Nothing in this class connects it to feedbackEdittext, so keeping the two in
   * step is left to the code using this binding.
   */
  @NonNull
  public final TextView charCountText;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final EditText feedbackEdittext;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView charCountText,
      @NonNull ConstraintLayout clFeedback, @NonNull EditText feedbackEdittext,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.charCountText = charCountText;
    this.clFeedback = clFeedback;
    this.feedbackEdittext = feedbackEdittext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order is char_count_text, cl_feedback, feedback_edittext, titleBar. When
      // several are absent, the earliest in this order is the one reported.
      id = R.id.char_count_text;
      TextView charCountText = ViewBindings.findChildViewById(rootView, id);
      if (charCountText == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_edittext;
      EditText feedbackEdittext = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdittext == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout. Any other view type throws
      // ClassCastException even after every child was found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, charCountText, clFeedback,
          feedbackEdittext, titleBar);
    }
    // The id still holds the ID of the lookup that returned null, so getResourceName reports
    // exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
