package app.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FlowEmitter<V> {
    /**
     * Return value may be null; completion is delivered through the given continuation.
     */
    @Nullable
    Object emit(V v, @NotNull SuspendCallback<? super UnitValue> continuation);
}
