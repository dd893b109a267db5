package app.util;

import android.graphics.RectF;

public interface MatrixChangeListener {
    /**
     * Called each time the matrix changes, with the related RectF.
     */
    void onMatrixChanged(RectF rect);
}
