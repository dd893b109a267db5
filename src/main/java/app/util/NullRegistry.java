/*
 * EmptyMarker2 implementation with no fields or methods of its own.
 */
package app.util;

public final class NullRegistry implements EmptyMarker2 {
}
