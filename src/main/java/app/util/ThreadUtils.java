package app.util;

/** Thread helpers for the executor factories. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Hook run before a factory creates an executor; there is nothing to prepare. */
    public static void beforeCreateExecutor() {
    }
}
