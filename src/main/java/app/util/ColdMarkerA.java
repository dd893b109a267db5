/*
 * Empty final class whose only content is implementing ColdMarker.
 */
package app.util;

public final class ColdMarkerA implements ColdMarker {
}
