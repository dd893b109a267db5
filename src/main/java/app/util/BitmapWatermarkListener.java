package app.util;

import android.content.Context;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * Receives the context, two strings and an OnKeyValueResultCallbackListener for each request.
 */
public interface BitmapWatermarkListener {
    void onAddBitmapWatermark(Context context, String str, String str2, OnKeyValueResultCallbackListener watermarkResult);
}
