// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): the popup animations the app
// picks. Only the one it uses exists; BasePopupView plays it when the popup is shown.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Fades in while growing from the middle of the popup. */
    ScaleAlphaFromCenter
}
