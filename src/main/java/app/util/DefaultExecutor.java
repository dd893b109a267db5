package app.util;

/** Stateless EmptyMarker2. */
public final class DefaultExecutor implements EmptyMarker2 {
}
