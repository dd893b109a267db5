/*
 * Chooses the next page after a local lookup of the (signed-in user, id) record: add-friend when
 * none exists, otherwise a one-to-one chat.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.welsalix.data.vas.utlis.ExtUtils

// 根据本地用户记录，在主线程跳转到添加好友页或聊天页
internal suspend fun PrivateFriendInfoActivity.checkUserDeleted() {
    val entity =
        userDao.getUserDeletedById(
            userInfo?.id.toString(),
            id.toString()
        )
    withContext(Dispatchers.Main) {
        val targetId = ExtUtils.getTargetId(id.toString())

        // A null id is sent as -1 in both bundles.
        if (entity == null) {
            val bundle = Bundle().apply {
                putLong("item_id", id ?: -1L)
                putString("nickName", nickName)
                putString("group_id", groupId)
                putBoolean("isGroup", isGroup)
                putBoolean("isCard", isCard)
            }
            navigate("/ui/activity/AddFriendActivity", bundle)
        } else {
            // isGroup is forced to false here, and the chat page is keyed by the target id derived
            // from id.
            val bundle = Bundle().apply {
                putBoolean("isGroup", false)
                putLong("user_id", id ?: -1L)
                putString("targetId", targetId)
            }
            navigate("/ui/activity/ChatViewActivity", bundle)
        }
    }
}
