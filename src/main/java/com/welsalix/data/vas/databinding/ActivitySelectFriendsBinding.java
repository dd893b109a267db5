/*
 * Wraps the select friends screen's view tree, a ConstraintLayout root with an IndexableLayout, a
 * SearchInputView and a CustomTitleBar, in one object with a final field per view. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds each child by id in order and
 * throws, naming the first missing id, so a returned binding always has all three views.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.SearchInputView;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * ViewBinding for {@code com.welsalix.data.vas.R.layout.activity_select_friends}.
 *
 * Provides type-safe access to all views in the layout.
 */
public final class ActivitySelectFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field holds an IndexableLayout found under R.id.recyclerView, not a
   * RecyclerView, so only IndexableLayout's API is available on it.
   */
  @NonNull
  public final IndexableLayout recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivitySelectFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexableLayout recyclerView, @NonNull SearchInputView searchView,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Checks run in the order listed. With searchView and titleBar both missing, id holds
    // R.id.searchView at the break, so searchView is the name reported.
    missingId: {
      id = R.id.recyclerView;
      IndexableLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySelectFriendsBinding((ConstraintLayout) rootView, recyclerView, searchView,
          titleBar);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
