/*
 * Gives typed access to the search field, tab strip, title bar and pager of the
 * activity_select_new_chat layout. An instance comes from inflating that layout or from binding a
 * root that already exists. Either way the work ends in bind, which checks that each of the four
 * children is present before the private constructor stores them. A missing child stops binding
 * with an exception that names its id.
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
import com.welsalix.data.vas.widget.SearchInputView;

public final class ActivitySelectNewChatBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the LinearLayout that bind casts the given view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchInputView searchView;

  /**
   * SlidingTabLayout found under tab_layout; it is stored as found, and nothing here links it to
   * viewPager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySelectNewChatBinding(@NonNull LinearLayout rootView,
      @NonNull SearchInputView searchView, @NonNull SlidingTabLayout tabLayout,
      @NonNull CustomTitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchView = searchView;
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
  public static ActivitySelectNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to resolve the root's XML layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added afterwards only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySelectNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_new_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNewChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run searchView, tab_layout, titleBar, view_pager; if tab_layout and view_pager are
    // both missing, the exception names only tab_layout, the first failure.
    missingId: {
      id = R.id.searchView;
      SearchInputView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeeded, so the constructor never receives null.
      return new ActivitySelectNewChatBinding((LinearLayout) rootView, searchView, tabLayout,
          titleBar, viewPager);
    }
    // The id left by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
