/*
 * Holds a static EmptyMarkerImpl provider, while getProvider returns BuildConfig.INSTANCE.
 */
package app.util;

public final class ProviderHolder3 {

    private static final EmptyMarker2 provider = (new EmptyMarkerImpl());

    public static EmptyHolderType getProvider() {
        return BuildConfig.INSTANCE;
    }
}
