/*
 * Forwards a dialog button click to DialogHost.handleClick with the host and both buttons captured
 * at construction; the dialog and which arguments are not used.
 */
package app.util;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    final DialogHost host;
    final DialogButton first;
    final DialogButton second;

    public ButtonClickListener(DialogHost host, DialogButton first, DialogButton second) {
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogHost.handleClick(this.host, this.first, this.second);
    }
}
