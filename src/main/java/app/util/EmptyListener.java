/*
 * ListenerMarker implementation with no members, adding no behaviour of its own.
 */
package app.util;

public final class EmptyListener implements ListenerMarker {}
