// Stand-in for PopupCompat (com.huangxiaoliang.popup, not served by the registry): the entry point
// of the popup builders. Only the bottom-sheet dialog is used by the app.
package com.huangxiaoliang.popup;

import android.content.Context;

public final class PopupCompat {
    private static final PopupCompat INSTANCE = new PopupCompat();

    private PopupCompat() {
    }

    public static PopupCompat get() {
        return INSTANCE;
    }

    public BottomSheetDialogBuilder asBottomSheetDialog(Context context) {
        return new BottomSheetDialogBuilder(context);
    }
}
