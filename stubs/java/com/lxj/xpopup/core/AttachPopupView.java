// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): a popup shown next to a view
// (atView) or a screen point (atPoint): below it when there is room, otherwise above it, and
// aligned to its left edge, or to its right edge when the anchor is on the right half.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    /** Left edge of content that is contentWidth wide, for the anchor, before clamping. */
    int horizontalStart(Rect anchor, int contentWidth, int screenWidth) {
        return anchor.centerX() > screenWidth / 2 ? anchor.right - contentWidth : anchor.left;
    }

    @Override
    void place(FrameLayout.LayoutParams lp, View content, ViewGroup decor) {
        View atView = popupInfo.atView;
        PointF atPoint = popupInfo.atPoint;
        Rect anchor;
        if (atView != null) {
            int[] at = new int[2];
            atView.getLocationOnScreen(at);
            anchor = new Rect(at[0], at[1], at[0] + atView.getWidth(), at[1] + atView.getHeight());
        } else if (atPoint != null) {
            anchor = new Rect((int) atPoint.x, (int) atPoint.y, (int) atPoint.x, (int) atPoint.y);
        } else {
            super.place(lp, content, decor);
            return;
        }
        // Screen coordinates to the decor view's own.
        int[] origin = new int[2];
        decor.getLocationOnScreen(origin);
        anchor.offset(-origin[0], -origin[1]);

        int width = screenWidth(decor);
        int height = screenHeight(decor);
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int widthSpec = lp.width > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();

        int offsetY = popupInfo.offsetY;
        int left = Math.max(0, Math.min(horizontalStart(anchor, w, width), width - w));
        int top = anchor.bottom + offsetY;
        if (top + h > height && anchor.top - h - offsetY >= 0) {
            top = anchor.top - h - offsetY;
        }
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = left;
        lp.topMargin = Math.max(0, top);
    }
}
