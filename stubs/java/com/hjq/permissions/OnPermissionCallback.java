// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): the result of a
// permission request. onGranted gets the granted permissions and whether that was all of them;
// onDenied gets the refused ones and whether any of them can no longer be asked for ("don't ask
// again"), so that only the app's settings page can grant it.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
