/*
 * Callback that receives a non-null float rectangle each time a mask change is reported.
 */
package app.util;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface MaskChangeListener {
    
    void onMaskChanged(@NonNull RectF rectF);
}
