/*
 * Spinner drawable with two dots stacked on the right edge that grow and shrink while the whole
 * drawable turns once per 2000-unit cycle. New bounds place the dot squares, the children are
 * created in a fixed order, and the second child's animation is delayed to offset it.
 */
package app.util;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

/**
 * Rotating Circles
 */
public class DoubleBounceDrawable extends ChildrenDrawable {

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        bounds = clipSquare(bounds);

        // Each dot square is 60% of the clipped side; for 100x100 bounds the length is 60, giving
        // dots at (40,0,100,60) and (40,40,100,100), which overlap by 20.
        int length = (int) (bounds.width() * 0.6f);

        // top right
        ChildDrawable dot = getChildAt(0);
        dot.setDrawBounds(bounds.right - length, bounds.top, bounds.right, bounds.top + length);

        // bottom right
        dot = getChildAt(1);
        dot.setDrawBounds(bounds.right - length, bounds.bottom - length,
                bounds.right, bounds.bottom);
    }

    @Override
    public void onChildCreated(ChildDrawable... children) {
        super.onChildCreated(children);
        // 1000 is half the 2000 cycle each ScaleChild uses, putting the two dots half a cycle
        // apart.
        children[1].setAnimationDelay(1000);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        float[] fractions = {0, 1};
        return new KeyframeBuilder(this)
                .rotate(fractions, 0, 360).duration(2000L)
                .interpolator(new LinearInterpolator())
                .build();
    }

    @Override
    public ChildDrawable[] onCreateChild() {
        // Exactly two children; onBoundsChange and onChildCreated index 0 and 1, so fewer would
        // fail.
        return new ChildDrawable[]{
                new ScaleChild(),
                new ScaleChild()
        };
    }

    public class ScaleChild extends AnimatedItem {
        public ScaleChild() {
            // Starting at scale 0 keeps the dot hidden until its animation runs.
            setScale(0.0f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float[] fractions = {0f, 0.5f, 1f};
            return new KeyframeBuilder(this)
                    .scale(fractions, new Float[]{0f, 1f, 0f})
                    .duration(2000L).easeInOut(fractions).build();
        }
    }
}
