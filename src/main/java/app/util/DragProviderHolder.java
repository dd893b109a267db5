/*
 * Static access point whose getProvider returns the shared DragProviderTypeHolder.INSTANCE.
 */
package app.util;

public final class DragProviderHolder {
    private static final EmptyMarker2 PROVIDER = new DragProviderMarkerImpl();

    public static EmptyHolderType getProvider() {
        return DragProviderTypeHolder.INSTANCE;
    }
}
