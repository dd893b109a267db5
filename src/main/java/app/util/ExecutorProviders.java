/*
 * A namespace that cannot be instantiated, holding the provider interface that creates
 * single-thread scheduled executors.
 */
package app.util;

import java.util.concurrent.ScheduledExecutorService;

/** Factories of executors. */
public final class ExecutorProviders {
    private ExecutorProviders() {
    }

    public interface ScheduledExecutorProvider {
        ScheduledExecutorService newSingleThreadScheduledExecutor();
    }
}
