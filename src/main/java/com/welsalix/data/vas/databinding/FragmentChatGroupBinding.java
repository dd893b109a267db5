/*
 * Binds the fragment_chat_group layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up seven required children by id and stores them,
 * with the ConstraintLayout root, in final fields. Callers reach the views through these public
 * fields and getRoot, so bind must succeed before any of them can be used. A missing view stops
 * construction with an exception rather than leaving a null field.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomBadge;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.RoundedImageView;
import com.welsalix.data.vas.widget.SearchInputView;

public final class FragmentChatGroupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadge badge;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ConstraintLayout llGroupRequest;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchInputView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentChatGroupBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBadge badge,
      @NonNull TextView groupName, @NonNull RoundedImageView ivAvatar,
      @NonNull ConstraintLayout llGroupRequest, @NonNull RecyclerView recyclerView,
      @NonNull SearchInputView searchView, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.badge = badge;
    this.groupName = groupName;
    this.ivAvatar = ivAvatar;
    this.llGroupRequest = llGroupRequest;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot into a view tree.
   */
  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so the root's layout params are
    // built for that container; with true the inflater would return parent, but bind needs the
    // layout's own root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_chat_group, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.badge;
      // findChildViewById takes its return type from the assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      CustomBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_group_request;
      ConstraintLayout llGroupRequest = ViewBindings.findChildViewById(rootView, id);
      if (llGroupRequest == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentChatGroupBinding((ConstraintLayout) rootView, badge, groupName, ivAvatar,
          llGroupRequest, recyclerView, searchView, titleBar);
    }
    // id still holds the value set just before the failed lookup: if iv_avatar is absent, the
    // message names iv_avatar and the four later views are never searched. The label and this
    // local share the name missingId, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
