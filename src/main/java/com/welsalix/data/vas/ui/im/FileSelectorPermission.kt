/*
 * Permission callback that opens the chat activity's file selector with true once every requested
 * permission is granted; denials do nothing.
 */
package com.welsalix.data.vas.ui.im

import com.hjq.permissions.OnPermissionCallback

class FileSelectorPermission(private val activity: ChatViewActivity) : OnPermissionCallback {
    override fun onGranted(granted: List<String>, all: Boolean) {
        if (all) {
            activity.openFileSelector(true)
        }
    }

    override fun onDenied(denied: List<String>, never: Boolean) {
    }
}
