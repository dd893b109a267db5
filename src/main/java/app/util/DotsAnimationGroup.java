/*
 * Draws three DotDrawable children whose animations are staggered by increasing delays.
 */
package app.util;

public class DotsAnimationGroup extends ChildrenDrawable {

    @Override
    public ChildDrawable[] onCreateChild() {
        return new ChildDrawable[] {
                new DotDrawable(), new DotDrawable(), new DotDrawable()
        };
    }

    @Override
    public void onChildCreated(ChildDrawable... childDrawables) {
        for (int i = 0; i < childDrawables.length; i++) {
            // The delays grow by 200 per child: 200, 400 and 600.
            childDrawables[i].setAnimationDelay(200*(i+1));
        }
    }
}
