/*
 * Deletes a message from the group or private store, depending on the activity's mode. It then
 * lets the activity clean up messages that quote it, and finally removes it from the screen on the
 * main thread.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.net.okWs.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteChatMessage(activity: ChatViewActivity, message: Message) {
    val messageId = message.id

    // 1. 从数据库中删除该消息
    if (activity.isGroup) {
        activity.groupChatRepository.deleteGroupById(activity.groupId, messageId.toString())
    } else {
        activity.privateChatRepository.deletePrivateChatById(activity.targetId, messageId.toString())
    }

    // 2. 处理所有引用该消息的记录
    activity.handleQuoteMessagesAfterDelete(messageId)

    // 3. 删除后刷新界面
    withContext(Dispatchers.Main) {
        activity.removeChatMessage(messageId)
    }
}
