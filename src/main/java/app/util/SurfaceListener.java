package app.util;

import android.view.Surface;

/**
 * A callback with one method, which receives a Surface when one becomes available.
 */
public interface SurfaceListener {
  void onSurfaceAvailable(Surface surface);
}
