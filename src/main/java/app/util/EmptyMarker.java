package app.util;

/** Empty implementation of {@link MarkerType}. */
public final class EmptyMarker implements MarkerType {}
