package app.util;

/** Stateless EmptyMarker2. */
public final class EmptyMarkerImpl implements EmptyMarker2 {
}
