/*
 * Adds a timeout clause to a coroutine select builder. The first method converts its duration
 * value to milliseconds and defers to onTimeout. onTimeout registers an OnTimeout clause whose
 * block runs when no other clause is selected within that time.
 */
package app.util;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.selects.OnTimeout;
import kotlinx.coroutines.selects.SelectBuilder;

import org.jetbrains.annotations.NotNull;

public final class SelectTimeoutKt {
    @ExperimentalCoroutinesApi
    public static final <R> void onTimeout_8Mi8wO0(@NotNull
                                                       SelectBuilder<? super R> receiver, long timeout, @NotNull Mapper<? super Resumable<? super R>, ? extends Object> block) {
        onTimeout(receiver, DelayKt.toDelayMillis_LRDsOJo(timeout), block);
    }

    @ExperimentalCoroutinesApi
    public static final <R> void onTimeout(@NotNull SelectBuilder<? super R> receiver, long timeMillis,
                                       @NotNull Mapper<? super Resumable<? super R>, ? extends Object> block) {
        receiver.invoke(
                new OnTimeout(timeMillis).getSelectClause(),
                block
        );
    }
}
