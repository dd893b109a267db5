/*
 * Wraps the fragment_report_list_progress layout: a LinearLayout root with a nested empty-state
 * layout, a RecyclerView and a SwipeRefreshLayout. The inflate overloads parse the layout and hand
 * the root to bind. bind resolves the three children in that fixed order, and only once all three
 * are found does it construct the instance. As a result, callers never see a half-filled binding.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;

public final class FragmentReportListProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public static FragmentReportListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the root's XML layout_ attributes resolve
    // against that parent. The actual attach, if any, happens next.
    View root = inflater.inflate(R.layout.fragment_report_list_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportListProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in declaration order, and each one overwrites id before the lookup. So when
    // the block breaks, id names exactly the child that was not found, never one that was found
    // earlier.
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The empty-state child is looked up as a plain View and then wrapped by
      // LayoutEmptyBinding.bind, so llEmpty exposes that included layout through its own binding
      // type.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children were found.
      return new FragmentReportListProgressBinding((LinearLayout) rootView, binding_llEmpty,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentReportListProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
