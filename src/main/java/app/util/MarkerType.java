package app.util;

/** Marker type implemented by EmptyMarker. */
public interface MarkerType {
}
