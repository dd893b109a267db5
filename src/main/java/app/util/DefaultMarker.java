package app.util;

/** Stateless EmptyMarker2. */
public final class DefaultMarker implements EmptyMarker2 {
}
