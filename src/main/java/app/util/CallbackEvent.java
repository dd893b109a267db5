package app.util;

/** Carries the runnable a ThreadScopedHandler runs. */
public final class CallbackEvent {
    private final Runnable runnable;

    public CallbackEvent(Runnable runnable) {
        this.runnable = runnable;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
