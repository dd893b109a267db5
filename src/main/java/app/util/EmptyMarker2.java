package app.util;

/** Marker type of the stateless provider markers. */
public interface EmptyMarker2 {
}
