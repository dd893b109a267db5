/*
 * ExecutorService that hands its work to a wrapped executor. Lifecycle calls and execute go
 * straight to the delegate. The submit and invoke methods are inherited from
 * AbstractExecutorService, which wraps the tasks and routes them through execute, so those tasks
 * also run on the delegate.
 */
package app.util;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.AbstractExecutorService;

public class ForwardingExecutorService extends AbstractExecutorService {
    private final ExecutorService delegate;

    public ForwardingExecutorService(ExecutorService delegate) {
        // Throws NullPointerException at construction on a null delegate, not on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }
}
