/*
 * Drops the first adapter item whose id equals messageId by swapping in a copied list; no match
 * changes nothing.
 */
package com.welsalix.data.vas.ui.im

/**
 * 移除消息
 */
suspend fun ChatViewActivity.removeChatMessage(messageId: Long?) {

    val index = chatMessageAdapter.items.indexOfFirst { it.id == messageId }

    if (index != -1) {
        val currentList = chatMessageAdapter.items.toMutableList()
        currentList.removeAt(index)
        chatMessageAdapter.items = currentList // 触发列表替换
        chatMessageAdapter.notifyItemRemoved(index)
        // Rebinds the rows after the gap. For example, removing index 1 from 5 items leaves 4 and
        // rebinds positions 1 to 3.
        chatMessageAdapter.notifyItemRangeChanged(index, chatMessageAdapter.itemCount - index)
    }
}
