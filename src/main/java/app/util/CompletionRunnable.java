/*
 * Runs the owner's perform step and then the callback's complete step, in that order, on whichever
 * thread calls run.
 */
package app.util;

public final class CompletionRunnable implements Runnable {

    public final Worker owner;
    public final Completion callback;

    public CompletionRunnable(Worker owner, Completion completionCallback) {
        this.owner = owner;
        this.callback = completionCallback;
    }

    @Override
    public final void run() {
        owner.perform();
        // If perform throws, this line is never reached.
        callback.complete();
    }
}
