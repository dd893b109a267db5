package app.util;

import android.animation.ValueAnimator;

/**
 * A group of {@link PulseChild} that animates one after the other (staggered).
 */
public class StaggeredPulseGroup extends ChildrenDrawable {
    @Override
    public void onChildCreated(ChildDrawable... children) {
        // children[1] assumes onCreateChild returns at least two children; with fewer this throws
        // ArrayIndexOutOfBoundsException.
        super.onChildCreated(children);
        // Delay the second child by 1/2 of the duration
        // Since the duration is 2000ms, the total delay is 1000
        children[1].setAnimationDelay(1000);
    }

    @Override
    public ChildDrawable[] onCreateChild() {
        // Create 2 child drawables
        return new ChildDrawable[] {new PulseChild(), new PulseChild()};
    }

    public class PulseChild extends AnimatedItem {
        /**
         * 255 * 60 / 100 is 153 in integer math; scale 0 keeps the child invisible until its
         * animation starts.
         */
        public PulseChild() {
            // Set an initial 60% alpha with a scale of 0
            setAlpha(255 * 60 / 100);
            setScale(0f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Animate the scale from 0 to 1 and back to 0 over 2 seconds, easeInOut
            final float[] values = new float[] {0, .5f, 1f};
            // Keyframes 0, .5 and 1 pair with scales 0, 1 and 0, so the peak lands at 1000ms.
            return new KeyframeBuilder(this)
                .scale(values, 0f, 1f, 0f)
                .duration(2000)
                .easeInOut(values)
                .build();
        }
    }
}
