/*
 * Wraps the select groups screen's view tree, a ConstraintLayout root with a RecyclerView, a
 * SearchInputView and a CustomTitleBar, in one object with a final field per view. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id and
 * returns a binding only when all three are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.SearchInputView;

/**
 * ViewBinding for {@code com.welsalix.data.vas.R.layout.activity_select_groups}.
 *
 * Provides type-safe access to all views in the layout.
 */
public final class ActivitySelectGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivitySelectGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchInputView searchView,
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
  public static ActivitySelectGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching; the check below does it by hand, and a true flag with
    // a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_select_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // recyclerView is checked first. When recyclerView and titleBar are both missing, the break
    // leaves id as R.id.recyclerView, so that name appears in the error.
    missingId: {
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

      // Reached only when every lookup succeeded; the root view must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivitySelectGroupsBinding((ConstraintLayout) rootView, recyclerView, searchView,
          titleBar);
    }
    // The id held at the break is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
