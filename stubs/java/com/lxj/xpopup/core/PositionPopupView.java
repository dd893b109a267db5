// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): a popup placed at the top of
// the screen, offsetY pixels down, either centered horizontally (isCenterHorizontal) or at the left.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, View content, ViewGroup decor) {
        lp.gravity = Gravity.TOP | (popupInfo.centerHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        lp.topMargin = popupInfo.offsetY;
    }
}
