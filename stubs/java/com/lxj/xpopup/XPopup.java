// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): XPopup.Builder collects the
// popup options (animation, placement, size, shadow, what dismisses it) and hands them to a popup
// view: asCustom takes one of the app's BasePopupView subclasses, asBottomList makes a list popup
// at the bottom of the screen. The caller then calls show() on the result.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomListPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder isCenterHorizontal(boolean centerHorizontal) {
            info.centerHorizontal = centerHorizontal;
            return this;
        }

        /** Width of the popup's content in pixels. */
        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        /** Vertical offset in pixels (from the top, or from the anchor of an attached popup). */
        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        /** A point in screen coordinates for an attached popup. */
        public Builder atPoint(PointF point) {
            info.atPoint = point;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopupView(context, title, data, listener));
        }
    }
}
