/*
 * getInstance returns the shared instance kept in InstanceHolder.
 */
package app.util;

public final class ServiceLocator {
    private static final EmptyMarker2 marker = new DefaultMarker();

    public static EmptyHolderType getInstance() {
        return InstanceHolder.instance;
    }
}
