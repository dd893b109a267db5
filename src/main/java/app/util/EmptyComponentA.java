/*
 * Empty final class whose only content is implementing EmptyMarker2.
 */
package app.util;

public final class EmptyComponentA implements EmptyMarker2 {
}
