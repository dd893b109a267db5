/*
 * Downloads the attachment of a chat file message through the activity's fileDown, passing its url
 * and name as text, once every requested permission is granted; a denial does nothing.
 */
package com.welsalix.data.vas.ui.im

import com.hjq.permissions.OnPermissionCallback
import com.welsalix.data.vas.model.im.ImFileMessageBean

/**
 * 描述：文件权限回调
 */
class ChatFileDownloadPermissionCallback(
    private val activity: ChatViewActivity,
    private val fileBean: ImFileMessageBean
) : OnPermissionCallback {

    override fun onGranted(granted: List<String>, allGranted: Boolean) {
        if (allGranted) {
            activity.fileDown(fileBean.url.toString(), fileBean.name.toString())
        }
    }

    override fun onDenied(denied: List<String>, doNotAskAgain: Boolean) {
    }

}
