/*
 * Creates threads through the platform default factory, wrapping each runnable in WrappedRunnable
 * and naming each thread with a fixed prefix plus a running index. For example, the prefix
 * "worker" yields "worker[0]", then "worker[1]".
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    /**
     * Atomic, so concurrent newThread calls still get distinct indexes.
     */
    private final AtomicInteger counter = new AtomicInteger();
    private final ThreadFactory delegate = Executors.defaultThreadFactory();

    /**
     * Creates a new instance of {@link NamedThreadFactory}.
     *
     * @param name Name prefix for created threads.
     */
    @KeepForSdk
    public NamedThreadFactory(@NonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable r) {
        Thread thread = this.delegate.newThread(new WrappedRunnable(r, 0));
        String concat = this.name;
        int andIncrement = this.counter.getAndIncrement();
        // The extra 13 characters cover the two brackets plus up to 11 characters of an int, as in
        // -2147483648.
        thread.setName(new StringBuilder(concat.length() + 13).append(concat).append("[").append(andIncrement).append("]").toString());
        return thread;
    }
}
