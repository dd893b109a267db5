/*
 * emit is how a Kotlin suspending call appears from Java: the value plus a continuation, with a
 * nullable Object result.
 */
package app.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowEmitter<V> {
    @Nullable
    Object emit(V v, @NotNull Continuation<? super Unit> continuation);
}
