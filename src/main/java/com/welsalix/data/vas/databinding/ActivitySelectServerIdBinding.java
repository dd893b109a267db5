/*
 * Binds the four text views of the activity_select_server_id layout under a RelativeLayout root.
 * The binding is made either by inflating the layout or from a root that already exists. Both
 * routes go through bind, which fetches each text view by id and returns an instance only when all
 * four are found. Otherwise it throws, naming the first missing id.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

public final class ActivitySelectServerIdBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoServerId;

  @NonNull
  public final TextView tvServerId;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  /**
   * Private; instances come only from bind, which checks every argument for null before this runs.
   */
  private ActivitySelectServerIdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNoServerId, @NonNull TextView tvServerId, @NonNull TextView tvText,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.tvNoServerId = tvNoServerId;
    this.tvServerId = tvServerId;
    this.tvText = tvText;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectServerIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned unattached and its XML layout
    // parameters are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectServerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added to parent
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_select_server_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectServerIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup is checked before the next one runs; with tv_no_server_id and tv_text2 both
    // absent, the message names tv_no_server_id only.
    missingId: {
      id = R.id.tv_no_server_id;
      TextView tvNoServerId = ViewBindings.findChildViewById(rootView, id);
      if (tvNoServerId == null) {
        break missingId;
      }

      id = R.id.tv_server_id;
      TextView tvServerId = ViewBindings.findChildViewById(rootView, id);
      if (tvServerId == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // All four text views were found, so each field of the new binding is non-null.
      return new ActivitySelectServerIdBinding((RelativeLayout) rootView, tvNoServerId, tvServerId,
          tvText, tvText2);
    }
    // Resolves the stored id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
