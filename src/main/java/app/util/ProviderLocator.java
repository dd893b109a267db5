/*
 * Static access point whose getFactory returns the shared ProviderLocatorHolder instance.
 */
package app.util;

public final class ProviderLocator {
    private static final EmptyMarker2 factory = new ProviderLocatorMarker();

    public static EmptyHolderType getFactory() {
        return ProviderLocatorHolder.INSTANCE;
    }
}
