/*
 * Waits 50 ms, then on the main thread scrolls to the message position, but only when the given
 * list is not empty.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.net.okWs.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 单聊消息提交后的延迟滚动收尾。
 */
internal suspend fun ChatViewActivity.scrollAfterPrivateMessages(messageList: List<Message>) {
    delay(50)
    withContext(Dispatchers.Main) {
        if (messageList.isNotEmpty()) {
            scrollToMessage()
        }
    }
}
