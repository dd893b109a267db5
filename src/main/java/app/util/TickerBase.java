/*
 * Base for Cast UI controllers whose subclasses implement schedule with a time in milliseconds,
 * plus an enabled flag that starts true.
 */
package app.util;

import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public abstract class TickerBase extends UIController {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void schedule(long timeInMillis);

    public final boolean getEnabled() {
        return enabled;
    }
}
