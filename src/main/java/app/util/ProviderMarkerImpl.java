package app.util;

/** Stateless EmptyMarker2. */
public final class ProviderMarkerImpl implements EmptyMarker2 {
}
