/*
 * Wraps the chat record search screen's view tree in one object: a LinearLayout root, a content
 * LinearLayout, a nested binding for the empty-state view, a RecyclerView, a SearchInputView, a
 * CustomTitleBar and three TextViews. Both inflate overloads inflate the layout and hand the root
 * to bind. bind resolves eight ids in order and builds the object only when all are found;
 * otherwise it throws, naming the first missing id. The empty-state view is not stored as a View
 * but passed through LayoutEmptyBinding.bind, so callers reach its children through llEmpty's own
 * fields.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.SearchInputView;

/**
 * ViewBinding for {@code com.welsalix.data.vas.R.layout.activity_search_chat_records}.
 *
 * Provides type-safe access to all views in the layout.
 */
public final class ActivitySearchChatRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a LayoutEmptyBinding wrapping the view found under ll_empty, not the raw view; use its
   * getRoot to reach that view itself.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvMedia;

  @NonNull
  public final TextView tvSearchHint;

  private ActivitySearchChatRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LayoutEmptyBinding llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SearchInputView searchView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvFile, @NonNull TextView tvMedia,
      @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvFile = tvFile;
    this.tvMedia = tvMedia;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below only when asked, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_chat_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatRecordsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Views are checked in the order listed. For example, with tv_media and tv_search_hint both
    // missing, the break at tv_media leaves id as R.id.tv_media, so only that name appears in the
    // error.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Typed as plain View because it is only handed to LayoutEmptyBinding.bind next.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs as soon as ll_empty is found, before recyclerView and the later ids are checked.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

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

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_media;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchChatRecordsBinding((LinearLayout) rootView, llContent,
          binding_llEmpty, recyclerView, searchView, titleBar, tvFile, tvMedia, tvSearchHint);
    }
    // Converts the failing id into its full resource name for the message; an id the resources do
    // not know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
