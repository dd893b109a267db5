/*
 * Supplies a single-thread scheduled executor after ThreadUtils.beforeCreateExecutor runs. The
 * unconfigurable wrapper stops callers from casting it back to resize the pool.
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SingleThreadExecutorFactory implements ExecutorProviders.ScheduledExecutorProvider {
    @Override
    public final ScheduledExecutorService newSingleThreadScheduledExecutor() {
        ThreadUtils.beforeCreateExecutor();
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
