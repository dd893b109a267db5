package app.util;

public abstract class TickerBase extends CastSessionListener {

    /**
     * New instances start enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void schedule(long timeInMillis);

    public final boolean getEnabled() {
        return enabled;
    }
}
