/*
 * Static access point whose getFactory returns the shared SecondaryProviderHolder instance.
 */
package app.util;

public final class ProviderHolder2 {
    private static final EmptyMarker2 factory = new SecondaryProviderMarker();

    public static EmptyHolderType getFactory() {
        return SecondaryProviderHolder.INSTANCE;
    }
}
