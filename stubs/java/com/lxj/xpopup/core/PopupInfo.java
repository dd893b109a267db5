// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): the options an XPopup.Builder
// collected, handed to the popup by asCustom/asBottomList and read when it is shown.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public boolean centerHorizontal;
    public int popupWidth;
    public int offsetY;
    public View atView;
    public PointF atPoint;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}
