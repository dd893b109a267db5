/*
 * Turns one chat event into a display Message and merges it into the chat adapter. Fields are
 * copied from the event, and sender-dependent fields come from the current user or the chat
 * partner. Then the list is cleared or updated by id, scrolled if at bottom, and marked read.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.utlis.ExtUtils

internal fun ChatViewActivity.handleMessageEvent(event: ChatMessageEvent) {
    val content = event.content
    val privateChatList: MutableList<com.welsalix.data.vas.net.okWs.Message> = mutableListOf()
    val chatContent = com.welsalix.data.vas.net.okWs.Message()
    chatContent.id = content?.id
    chatContent.content = content?.content
    chatContent.isRecall = content?.isRecall
    chatContent.isDeleted = content?.isDeleted
    chatContent.type = content?.type
    chatContent.status = content?.status
    chatContent.sendTime = content?.sendTime
    // Self-sent means the sender id equals the current user id; two null ids also count as equal
    // here.
    chatContent.selfSend = content?.sendId == userInfo?.id
    chatContent.sendId = content?.sendId
    chatContent.recvId = content?.recvId
    chatContent.quoteMessage = content?.quoteMessage
    chatContent.quoteMessageId = content?.quoteMessageId
    chatContent.isQuoteMessageDeleted = content?.isQuoteMessageDeleted
    chatContent.sendNickName = if (content?.sendId == userInfo?.id) userInfo?.nickName else remarkNickName
    chatContent.headImageThumb = if (content?.sendId == userInfo?.id) userInfo?.headImageThumb else friendHeadImageThumb
    // A missing or non-numeric type falls back to 0, e.g. "3" gives 3 and "abc" gives 0.
    chatContent.itemType = content?.type?.toIntOrNull() ?: 0
    privateChatList.add(chatContent)
    ExtUtils.logE("privateChatList-----messageList--" + GsonUtils.toJsonString(privateChatList.lastOrNull()))
    // When flagged cleared, the whole list is emptied and the built message is not added.
    if (event.content?.isCleared == true) {
        chatMessageAdapter.submitList(emptyList<com.welsalix.data.vas.net.okWs.Message>())
    } else {
        for (chatContent in privateChatList) {
            // A later event with an existing id replaces that row instead of adding a duplicate;
            // -1 means no match.
            val existingMessageIndex = chatMessageAdapter.items.indexOfFirst { it.id == chatContent.id }
            if (existingMessageIndex != -1) {
                chatMessageAdapter.set(existingMessageIndex, chatContent)
            } else {
                chatMessageAdapter.add(chatContent)
            }
        }
    }
    if (isAtBottom) {
        scrollToMessage()
    }
    // The read report goes out on every event, cleared ones included.
    viewModel.messagePrivateReaded(recvId)
}
