package app.util;

import android.content.Context;

/**
 * Receives the context, two strings and a WatermarkResult for each request.
 */
public interface BitmapWatermarkListener {
    void onAddBitmapWatermark(Context context, String str, String str2, WatermarkResult watermarkResult);
}
