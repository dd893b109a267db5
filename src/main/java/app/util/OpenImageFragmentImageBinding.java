/*
 * View binding for the open_image_fragment_image layout, holding its root FrameLayout with the
 * cover PhotoView, loading view and main PhotoView. Both inflate overloads end in bind, which
 * looks up each child by id. It throws a NullPointerException naming the first id it cannot find,
 * so a returned binding never holds a null child.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.openimagelib.R;
import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.flyjingfish.openimagelib.widget.LoadingView;

public final class OpenImageFragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivCoverFg;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PhotoView photoView;

  private OpenImageFragmentImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivCoverFg, @NonNull LoadingView loadingView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivCoverFg = ivCoverFg;
    this.loadingView = loadingView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenImageFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenImageFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.open_image_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenImageFragmentImageBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out with id still set to the missing view, e.g. id equals
    // R.id.loading_view when that view is absent.
    missingId: {
      id = R.id.iv_cover_fg;
      PhotoView ivCoverFg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new OpenImageFragmentImageBinding((FrameLayout) rootView, ivCoverFg, loadingView,
          photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
