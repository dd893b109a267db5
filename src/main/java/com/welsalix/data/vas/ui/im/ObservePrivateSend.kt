/*
 * Maps a private send result to a self-sent Message carrying the recipient id and any pending
 * quote, and gives it to handlePrivateMessage. It then clears the quote and, on the main
 * dispatcher, sets messageId to -1 before scrolling.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.model.im.MessagePrivateSendResultBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewActivity.observePrivateSend(msgInfo: MessagePrivateSendResultBean) {
    // 将消息添加到消息处理器
    handleReceivedMessage.handlePrivateMessage(
        Message(
            id = msgInfo?.id ?: -1L,
            sendId = msgInfo?.sendId ?: -1L,
            recvId = msgInfo?.recvId ?: -1L,
            content = msgInfo?.content.toString(),
            type = msgInfo?.type.toString(),
            status = msgInfo?.status ?: MessageStatus.UNSEND.value,
            sendTime = msgInfo?.sendTime ?: 0L, // 确保sendTime不为空
            selfSend = true,
            quoteMessage = lastQuoteMessage
        )
    )
    // Reset so a later send carries no stale quote.
    lastQuoteMessage = null

    withContext(Dispatchers.Main) {
        messageId = -1
        scrollToMessage()
    }
}
