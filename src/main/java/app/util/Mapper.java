package app.util;

import kotlin.Function;

/**
 * A one-argument function type that fits Kotlin's Function interface.
 */
public interface Mapper<P1, R> extends Function<R> {
  R invoke(P1 p);
}
