package app.util;

/** Stateless EmptyMarker2. */
public final class ProviderLocatorMarker implements EmptyMarker2 {
}
