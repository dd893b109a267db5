package app.util;

/** Stateless EmptyMarker2. */
public final class DragProviderMarkerImpl implements EmptyMarker2 {
}
