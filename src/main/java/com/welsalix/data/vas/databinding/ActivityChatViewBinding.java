/*
 * Binds the activity_chat_view layout, a LinearLayout root holding nineteen required children.
 * These include a title bar, a RecyclerView, an EditText, send and record buttons, several
 * ImageViews, LinearLayout rows, plain divider-style Views, a MaterialCardView and two included
 * layouts. Both inflate overloads end in bind, which resolves the children one after another and
 * stops at the first missing one, reporting its resource name. The two included layouts, found
 * under llAdd and rlEmotion, are located as plain views and handed to their own binding classes.
 * Callers therefore reach their contents through nested bindings, not through fields here.
 */
package com.welsalix.data.vas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welsalix.data.vas.R;
import com.welsalix.data.vas.widget.CustomTitleBar;
import com.welsalix.data.vas.widget.im.RecordButton;
import com.welsalix.data.vas.widget.im.StateButton;

public final class ActivityChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final ImageView ivQuoteClose;

  /**
   * Nested binding built from the view with ID llAdd. The included layout's children are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeAddLayoutBinding llAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llQuote;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding built from the view with ID rlEmotion, exposed in the same way as llAdd.
   */
  @NonNull
  public final IncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvQuoteText;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final MaterialCardView viewReturnBottom;

  /**
   * Private, so instances come only from bind, where each view argument has already passed a null
   * check before this runs.
   */
  private ActivityChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RecordButton btnAudio,
      @NonNull StateButton btnSend, @NonNull EditText etContent, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAudio, @NonNull ImageView ivEmo, @NonNull ImageView ivQuoteClose,
      @NonNull IncludeAddLayoutBinding llAdd, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llQuote, @NonNull LinearLayout mLlContent,
      @NonNull RecyclerView recyclerView, @NonNull IncludeEmojiLayoutBinding rlEmotion,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvQuoteText,
      @NonNull View viewBottomLine, @NonNull View viewLine,
      @NonNull MaterialCardView viewReturnBottom) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.ivQuoteClose = ivQuoteClose;
    this.llAdd = llAdd;
    this.llBottom = llBottom;
    this.llQuote = llQuote;
    this.mLlContent = mLlContent;
    this.recyclerView = recyclerView;
    this.rlEmotion = rlEmotion;
    this.titleBar = titleBar;
    this.tvQuoteText = tvQuoteText;
    this.viewBottomLine = viewBottomLine;
    this.viewLine = viewLine;
    this.viewReturnBottom = viewReturnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attach is false here. It is added
    // manually afterwards, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, a layout lacking both btn_send and view_line names btn_send.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_send;
      StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.iv_quote_close;
      ImageView ivQuoteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteClose == null) {
        break missingId;
      }

      id = R.id.llAdd;
      // Typed as View because only the included layout's root is needed here. Its own binding
      // class works out the rest.
      View llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception raised while binding the included
      // layout surfaces before later IDs such as ll_bottom are checked.
      IncludeAddLayoutBinding binding_llAdd = IncludeAddLayoutBinding.bind(llAdd);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_quote;
      LinearLayout llQuote = ViewBindings.findChildViewById(rootView, id);
      if (llQuote == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlEmotion;
      View rlEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotion == null) {
        break missingId;
      }
      // The raw view is wrapped the same way as llAdd, so the field holds this nested binding
      // rather than the view.
      IncludeEmojiLayoutBinding binding_rlEmotion = IncludeEmojiLayoutBinding.bind(rlEmotion);

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_quote_text;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_return_bottom;
      MaterialCardView viewReturnBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. The two nested bindings fill the llAdd
      // and rlEmotion positions in the constructor call.
      return new ActivityChatViewBinding((LinearLayout) rootView, bottomLayout, btnAudio, btnSend,
          etContent, ivAdd, ivAudio, ivEmo, ivQuoteClose, binding_llAdd, llBottom, llQuote,
          mLlContent, recyclerView, binding_rlEmotion, titleBar, tvQuoteText, viewBottomLine,
          viewLine, viewReturnBottom);
    }
    // The id still holds the value assigned just before the failed lookup. getResourceName
    // therefore returns a name of the form package:id/entry for exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
