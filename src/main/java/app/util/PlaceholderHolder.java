/*
 * Final class with no members, holding no state or behaviour.
 */
package app.util;

public final class PlaceholderHolder {}
