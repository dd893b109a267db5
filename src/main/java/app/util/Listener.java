package app.util;

/** Listener handed to RangeListener. */
public interface Listener {
}
