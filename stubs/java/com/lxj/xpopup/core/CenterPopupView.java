// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): a popup whose content sits in
// the middle of the screen. BasePopupView already centers by default, so nothing is added here.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
