/*
 * Applies a chat message event to the adapter, either emptying it or merging the given messages,
 * then scrolls only when already at the bottom and marks the group read.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.utlis.ExtUtils

//for chat message
suspend fun ChatViewActivity.onChatMessageEvent(event: ChatMessageEvent, messageList: List<Message>) {

    if (event.content?.isCleared == true) {
        chatMessageAdapter.submitList(emptyList())
    } else {
        messageList.forEach { i ->
            val messageIndex = chatMessageAdapter.items.indexOfFirst { m -> i.id == m.id }
            // An item with the same id is replaced in place; unknown ids are appended at the end.
            if (messageIndex != -1) {
                chatMessageAdapter.set(messageIndex,i)
            } else {
                chatMessageAdapter.add(i)
            }
        }
    }
    if (isAtBottom)
        scrollToMessage()
    ExtUtils.logE("--------ChatViewActivity------------end----------")
    viewModel.messageGroupReaded(groupId)
}
