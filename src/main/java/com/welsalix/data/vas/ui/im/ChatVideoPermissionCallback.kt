/*
 * Starts a one-to-one video call once every requested permission is granted. The peer's user row
 * is read on the IO dispatcher, then on the main thread it goes into a callee list, which is
 * bundled with the video call type and passed to the caller screen. Group chats and denials start
 * nothing.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import com.hjq.permissions.OnPermissionCallback
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.room.entity.UserEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述：视频通话权限回调
 */
class ChatVideoPermissionCallback(
    private val activity: ChatViewActivity
) : OnPermissionCallback {

    override fun onGranted(granted: List<String>, allGranted: Boolean) {
        if (allGranted) {
            val userList: ArrayList<UserEntity> = ArrayList<UserEntity>()
            val mBundle = Bundle()
            mBundle.putParcelable(
                "CALL_TYPE",
                CallType.Video
            )
            if (!activity.isGroup) {
                activity.lifecycleAwareScope.launch(Dispatchers.IO) {
                    val entity = activity.userDao.getUserById(
                        activity.userInfo?.id.toString(),
                        activity.recvId
                    )
                    // Unlike the audio path, the null check happens after switching to Main, so a
                    // missing row still costs one thread switch.
                    withContext(Dispatchers.Main) {
                        // A missing user row for these ids starts no call.
                        if (entity == null) return@withContext
                        userList.add(entity)
                        mBundle.putSerializable("CALLEE_INFO_LIST", userList)

                        activity.navigate("/ui/activity/CallerChatActivity", mBundle)
                    }
                }
            }
        }
    }

    override fun onDenied(denied: List<String>, doNotAskAgain: Boolean) {
    }

}
