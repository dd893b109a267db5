/*
 * Turns a group send result into a self-sent Message that carries any pending quoted message, and
 * hands it to the group message handler. It then clears the quote and, on the main dispatcher,
 * resets messageId and scrolls.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.model.im.MessageGroupSendResultBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewActivity.observeGroupSend(msgInfo:MessageGroupSendResultBean) {
    // 将消息添加到消息处理器
    handleReceivedMessage.handleGroupMessage(
        Message(
            id = msgInfo?.id ?: -1L,
            sendId = msgInfo?.sendId ?: -1L,
            sendNickName = currentGroupInfo?.showNickName ?: "",
            groupId = msgInfo?.groupId ?: -1L,
            content = msgInfo?.content.toString(),
            type = msgInfo?.type.toString(),
            status = msgInfo?.status ?: MessageStatus.UNSEND.value,
            sendTime = msgInfo?.sendTime ?: 0L, // 确保sendTime不为空
            selfSend = true,
            quoteMessage = lastQuoteMessage
        )
    )
    // Cleared after use so the quote is not attached to the next sent message.
    lastQuoteMessage = null

    withContext(Dispatchers.Main) {
        messageId =-1
        scrollToMessage()
    }
}
