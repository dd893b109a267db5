/*
 * Empty class that implements EmptyMarker2 and declares no members.
 */
package app.util;

public final class DefaultProvider implements EmptyMarker2 {
}
