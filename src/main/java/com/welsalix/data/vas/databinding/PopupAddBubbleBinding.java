/*
 * Binds the add-bubble popup: a LinearLayout root holding three TextViews (add friend, chat, scan)
 * and one plain View tied to the chat entry. inflate creates the tree and passes it to bind. bind
 * looks up tv_add_friend, tv_chat, tv_scan and view_tv_chat in that order. It returns a binding
 * only when all four are found and otherwise throws with the first missing ID.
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

public final class PopupAddBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final View viewTvChat;

  @NonNull
  public static PopupAddBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; attaching to a non-null parent is
    // then done explicitly.
    View root = inflater.inflate(R.layout.popup_add_bubble, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent cannot work, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private; bind is the sole caller and has already rejected any null view.
   */
  private PopupAddBubbleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddFriend,
      @NonNull TextView tvChat, @NonNull TextView tvScan, @NonNull View viewTvChat) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
    this.tvChat = tvChat;
    this.tvScan = tvScan;
    this.viewTvChat = viewTvChat;
  }

  @NonNull
  public static PopupAddBubbleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Example: with tv_add_friend, tv_chat and tv_scan present but view_tv_chat absent, the fourth
    // check breaks with id set to R.id.view_tv_chat.
    missingId: {
      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.view_tv_chat;
      // Declared as View, so any widget type with this ID is accepted.
      View viewTvChat = ViewBindings.findChildViewById(rootView, id);
      if (viewTvChat == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all four children resolve, so a wrong root type
      // raises ClassCastException instead of the missing-view error.
      return new PopupAddBubbleBinding((LinearLayout) rootView, tvAddFriend, tvChat, tvScan,
          viewTvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
