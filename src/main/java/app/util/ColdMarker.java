package app.util;

/** Marker type with no members. */
public interface ColdMarker {
}
