// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): an attached popup (see
// AttachPopupView) centered horizontally on its anchor, like a bubble pointing at it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    @Override
    int horizontalStart(Rect anchor, int contentWidth, int screenWidth) {
        return anchor.centerX() - contentWidth / 2;
    }
}
