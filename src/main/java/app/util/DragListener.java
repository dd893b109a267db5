/*
 * Receives drag updates carrying a state and x/y position, then a release.
 */
package app.util;

public interface DragListener {
    void onDragChange(int state, float x, float y);

    void onRelease();
}
