package app.util;

/**
 * No-op implementation of {@link EmptyMarker2}.
 */
public final class NoopCallback implements EmptyMarker2 {
    // No fields
}
