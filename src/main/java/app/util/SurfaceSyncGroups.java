/*
 * Creates an Android SurfaceSyncGroup with the given name.
 */
package app.util;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncGroups {
    public static SurfaceSyncGroup newSurfaceSyncGroup(String name) {
        return new SurfaceSyncGroup(name);
    }
}
