/*
 * Callback receiving a scale factor together with the x and y coordinates of its focus point.
 */
package app.util;

public interface ScaleChangeListener {
    void onScaleChange(float scale, float focusX, float focusY);
}
