package app.util;

/** Marker type for listeners. */
public interface ListenerMarker {
}
