/*
 * Computes a FadeModeResult from progress, start and end values and end progress.
 */
package app.util;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public interface ShapeEvaluator {
    com.google.android.material.transition.platform.FadeModeResult evaluate(float progress, float startValue, float endValue, float endProgress);
}
