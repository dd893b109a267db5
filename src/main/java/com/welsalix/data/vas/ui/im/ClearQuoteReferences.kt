/*
 * Parses the recalled message's id from the recall payload and asks the private chat repository
 * whether any message in this conversation quotes it. Only when at least one does, it walks the
 * adapter's items on the main thread, swaps each quoting item for a copy with quoteMessageId
 * cleared, and refreshes just those rows.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.model.im.MessageRecallBean
import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清除所有引用于已撤回消息的相关记录
 */
internal suspend fun clearQuoteReferences(activity: ChatViewActivity, messageRecallBean: MessageRecallBean) {
    // 首先解析被撤回消息的ID
    val recalledMsgId = messageRecallBean.content.toString().toLongOrNull() ?: run {
        // Content that is not a whole number, such as "12a", is logged and ends the call before
        // the repository or the UI is touched.
        ExtUtils.logE("撤回消息ID格式错误: ${messageRecallBean.content}")
        return
    }
    val quoteMsgId = recalledMsgId

    // 查询有多少消息引用了这个ID
    val messages = activity.privateChatRepository.getPrivateByQuoteMessageId(
        activity.targetId,
        quoteMsgId.toString()
    )
    // The repository result only decides whether the screen is scanned at all; the scan itself
    // matches against the adapter's in-memory items.
    val messagesIsEmpty = messages.isEmpty()

    // 如果没有找到引用该消息的消息，直接返回
    if (!messagesIsEmpty) {

        // 更新界面显示
        withContext(Dispatchers.Main) {
            // 更新界面中的消息
            // 找到界面上所有引用此消息的气泡并更新它们
            val currentItems = activity.chatMessageAdapter.items.toMutableList()
            // These positions drive per-row notifyItemChanged calls, so only the quoting bubbles
            // redraw.
            val indexesUpdated = mutableListOf<Int>()

            // 遍历当前界面上的所有消息，找出引用该消息的消息
            currentItems.forEachIndexed { pos, message ->
                if (message.quoteMessageId == quoteMsgId) {
                    // 更新消息对象，清除引用
                    currentItems[pos] = message.copy(
                        quoteMessageId = null
                    )
                    indexesUpdated.add(pos)
                    ExtUtils.logE("清除消息引用 - 位置:$pos, 引用ID:$quoteMsgId")
                }
            }

            // 更新界面
            if (indexesUpdated.isNotEmpty()) {
                // The edited list is assigned back before notifying, because copy() made new
                // objects that the adapter does not hold yet.
                activity.chatMessageAdapter.items = currentItems
                for (pos in indexesUpdated) {
                    activity.chatMessageAdapter.notifyItemChanged(pos)
                }
            }
        }
    }
}
