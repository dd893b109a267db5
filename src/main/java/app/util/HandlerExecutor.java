/*
 * Posts each CallbackEvent's runnable to a Handler bound to the given Looper, so it runs later on
 * that Looper's thread rather than inline in the caller.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerExecutor extends ThreadScopedHandler {

    private final Handler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void handle(CallbackEvent event) {
        this.handler.postDelayed(event.getRunnable(), 0L);
    }
}
