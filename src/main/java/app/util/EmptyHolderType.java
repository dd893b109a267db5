package app.util;

/** Marker type of the stateless holder singletons. */
public interface EmptyHolderType {
}
