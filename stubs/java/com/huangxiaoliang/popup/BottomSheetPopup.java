// Stand-in for PopupCompat (com.huangxiaoliang.popup, not served by the registry): the built
// bottom-sheet dialog. getPopupViewHolder() finds views in its layout; show() and dismiss() open
// and close the dialog.
package com.huangxiaoliang.popup;

import android.app.Dialog;

public class BottomSheetPopup {
    private final Dialog dialog;
    private final PopupViewHolder popupViewHolder;

    BottomSheetPopup(Dialog dialog, PopupViewHolder popupViewHolder) {
        this.dialog = dialog;
        this.popupViewHolder = popupViewHolder;
    }

    public PopupViewHolder getPopupViewHolder() {
        return popupViewHolder;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
