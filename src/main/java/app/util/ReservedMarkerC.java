package app.util;

/**
 * An empty final class that declares no fields, constructors or methods.
 */
public final class ReservedMarkerC {
}
