/*
 * Gives each thread its own handler instance, taken from the thread-local, to which callback
 * events are passed.
 */
package app.util;

public abstract class ThreadScopedHandler {
    private final static ThreadLocal threadInstance = new ThreadScopedHandlerLocal();

    public static ThreadScopedHandler getInstance() {
        return (ThreadScopedHandler) threadInstance.get();
    }

    public abstract void handle(CallbackEvent callbackEvent);
}
