/*
 * Lays its children out in a ring by sizing every child identically and rotating the canvas around
 * the bounds' center before each draw.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class RotatingChildrenDrawable extends ChildrenDrawable {
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        bounds = clipSquare(bounds);
        // Every child gets the same box at the top center; drawChild rotates it into place.
        double radius = Math.PI * bounds.width() / 3.6f;
        // For a 360-wide square, radius is π·100 ≈ 314.16, and with 3 children gap is 104, so each
        // box is 208 wide and 208 tall.
        int gap = (int) (radius / getChildCount());
        int left = bounds.centerX() - gap;
        int right = bounds.centerX() + gap;
        for (int i = 0; i < getChildCount(); i++) {
            ChildDrawable childDrawable = getChildAt(i);
            childDrawable.setDrawBounds(left, bounds.top, right, bounds.top + gap * 2);
        }
    }

    @Override
    public void drawChild(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            ChildDrawable childDrawable = getChildAt(i);
            // Saving and then restoring the canvas keeps each rotation independent, where they
            // would otherwise add up from child to child.
            int checkPoint = canvas.save();
            // Integer math gives angles of 0, 120 and 240 for three children.
            canvas.rotate(360 * i / getChildCount(), getBounds().centerX(), getBounds().centerY());
            childDrawable.draw(canvas);
            canvas.restoreToCount(checkPoint);
        }
    }
}
