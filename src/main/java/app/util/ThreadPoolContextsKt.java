/*
 * Static forwarders to the kotlinx.coroutines factories for executor-backed dispatchers. One makes
 * a pool of the given thread count, the other makes a single thread, and both name their threads
 * after name. The caller owns the returned dispatcher and its threads until it is closed.
 */
package app.util;

import kotlinx.coroutines.DelicateCoroutinesApi;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public final class ThreadPoolContextsKt {
    @DelicateCoroutinesApi
    @NotNull
    public static final ExecutorCoroutineDispatcher newFixedThreadPoolContext(int threads, @NotNull String name) {
        return ThreadPoolDispatcherKt.newFixedThreadPoolContext(threads, name);
    }

    @DelicateCoroutinesApi
    @ExperimentalCoroutinesApi
    @NotNull
    public static final ExecutorCoroutineDispatcher newSingleThreadContext(@NotNull String name) {
        return ThreadPoolDispatcherKt.newSingleThreadContext(name);
    }
}
