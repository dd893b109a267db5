// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): the callback of a list popup
// (XPopup.Builder.asBottomList), told the chosen row's position and text.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
