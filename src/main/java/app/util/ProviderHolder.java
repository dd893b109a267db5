/*
 * Static access point whose getProvider returns the shared ProviderTypeHolder.INSTANCE.
 */
package app.util;

public final class ProviderHolder {
    private static final EmptyMarker2 PROVIDER = new ProviderMarkerImpl();

    public static EmptyHolderType getProvider() {
        return ProviderTypeHolder.INSTANCE;
    }
}
