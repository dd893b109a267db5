/*
 * Subclass of ResolvableValue that passes a string and an Integer to the parent constructor and
 * overrides resolve.
 */
package app.util;

import com.google.android.gms.common.internal.Preconditions;

public final class ResolvedValue extends ResolvableValue {
    @Override
    public final Object resolve(String key) {
        Preconditions.checkNotNull(null);
        Integer integerValue = (Integer) this.value;
        throw null;
    }

    public ResolvedValue(String json, Integer integer) {
        super(json, integer);
    }
}
