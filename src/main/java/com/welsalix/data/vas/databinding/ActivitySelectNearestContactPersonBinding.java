/*
 * Holds typed references to the views of the activity_select_nearest_contact_person layout and
 * builds them either by inflating that layout or from a root that is already inflated. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * throws at the first one that is absent, so any instance it returns has every field set. The
 * header child is kept as a nested ViewHeaderNewChatBinding rather than as a raw view.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.SearchInputView;

public final class ActivitySelectNearestContactPersonBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of another type fails
   * with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by passing the ll_view_header_new_chat child to ViewHeaderNewChatBinding.bind, so
   * callers reach the header's own views through that binding.
   */
  @NonNull
  public final ViewHeaderNewChatBinding llViewHeaderNewChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivitySelectNearestContactPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHeaderNewChatBinding llViewHeaderNewChat, @NonNull RecyclerView recyclerView,
      @NonNull SearchInputView searchView, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.llViewHeaderNewChat = llViewHeaderNewChat;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNearestContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * parameters; when attachToParent is true the root is added by hand, and a null parent then
   * fails at addView.
   */
  @NonNull
  public static ActivitySelectNearestContactPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_nearest_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNearestContactPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still holding that view's id; if both recyclerView
    // and titleBar are absent, only recyclerView is reported because it is checked first.
    missingId: {
      id = R.id.ll_view_header_new_chat;
      View llViewHeaderNewChat = ViewBindings.findChildViewById(rootView, id);
      if (llViewHeaderNewChat == null) {
        break missingId;
      }
      ViewHeaderNewChatBinding binding_llViewHeaderNewChat = ViewHeaderNewChatBinding.bind(llViewHeaderNewChat);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchInputView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySelectNearestContactPersonBinding((LinearLayout) rootView,
          binding_llViewHeaderNewChat, recyclerView, searchView, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
