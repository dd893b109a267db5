package app.util;

/**
 * Static access to the default holder instance.
 */
public final class ServiceLocator2 {
    
    private static final EmptyMarker2 serviceImpl = new DefaultExecutor();

    
    public static EmptyHolderType getService() {
        // Always returns the one shared DefaultConstantProvider instance.
        return DefaultConstantProvider.INSTANCE;

    }
}
