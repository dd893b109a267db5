package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Basic Predicate interface.
 */
@KeepForSdk
public interface ItemPredicate<T> {
    /**
     * Applies this predicate to the given object.
     * @param t the object
     * @return whether the object matches
     */
    @KeepForSdk
    boolean apply(@NonNull T t);
}
