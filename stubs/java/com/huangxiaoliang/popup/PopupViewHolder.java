// Stand-in for PopupCompat (com.huangxiaoliang.popup, not served by the registry): gives access to
// the views of a popup's layout by id (null when the layout has no such view).
package com.huangxiaoliang.popup;

import android.view.View;

public class PopupViewHolder {
    private final View root;

    PopupViewHolder(View root) {
        this.root = root;
    }

    public View getView(int id) {
        return root.findViewById(id);
    }
}
