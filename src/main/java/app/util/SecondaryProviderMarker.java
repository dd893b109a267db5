package app.util;

/** Stateless EmptyMarker2. */
public final class SecondaryProviderMarker implements EmptyMarker2 {
}
