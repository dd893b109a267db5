/*
 * Sets up the message action popup. Copy is shown only for text messages. In group chats, recall
 * is shown when the current user sent the message or is the group's owner or manager, with the
 * member lookup done on IO.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 显示复制菜单
 */
suspend fun ChatViewActivity.showPopupCopyVisibility(message: Message?) {
    // A null message throws here.
    chatItemOperationPopup.setMessage(message!!)
    if (message.type == MessageType.TEXT.value) {
        chatItemOperationPopup.setCopyVisible(true)
    } else {
        chatItemOperationPopup.setCopyVisible(false)
    }

    // 用户自己的消息或者时群主或者管理员，才允许撤回
    if (isGroup) {
        withContext(Dispatchers.IO) {
            val sendUser = groupMembersDao.getMembersByUserId(
                userInfo?.id.toString(), targetId
            )
            // The popup is a UI object, so its update runs back on Main.
            withContext(Dispatchers.Main) {
                val isRecall =
                    !(message.sendId != userInfo?.id && !(sendUser?.isOwner ?: false) && !(sendUser?.isManager ?: false))
                chatItemOperationPopup.setRecallVisible(isRecall)
            }
        }
    }
}
