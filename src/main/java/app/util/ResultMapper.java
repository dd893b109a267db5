/*
 * Maps an ItemSource to a non-null result of type R.
 */
package app.util;

import io.reactivex.annotations.NonNull;

public interface ResultMapper<R> {

    @NonNull
    R apply(final @NonNull ItemSource items);
}
