package app.util;

import android.os.Looper;

/**
 * Gives each thread its own handler on that thread's looper, or on the main looper for a thread
 * without one.
 */
final class ThreadScopedHandlerLocal extends ThreadLocal<ThreadScopedHandler> {
    @Override
    protected ThreadScopedHandler initialValue() {
        Looper looper = Looper.myLooper();
        return new HandlerExecutor(looper != null ? looper : Looper.getMainLooper());
    }
}
