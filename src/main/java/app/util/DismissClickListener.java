/*
 * Click listener that dismisses the dialog it was built with; the clicked view is ignored, so one
 * instance can serve several views.
 */
package app.util;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    final DismissibleDialog dialog;

    public DismissClickListener(DismissibleDialog dismissibleDialog) {
        this.dialog = dismissibleDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
