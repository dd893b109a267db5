/*
 * After a message is deleted, marks every adapter item that quotes it as having a deleted quote
 * and clears its quoteMessage. Only those rows are refreshed.
 */
package com.welsalix.data.vas.ui.im

internal fun ChatViewActivity.updateQuoteMessagesAfterDelete(deletedMessageId: Long?) {
    val updatedItems = chatMessageAdapter.items.toMutableList()
    val positionsToUpdate = mutableListOf<Int>()
    updatedItems.forEachIndexed { index, item ->
        if (item.quoteMessageId == deletedMessageId) {
            updatedItems[index] = item.copy(quoteMessage = null, isQuoteMessageDeleted = true)
            positionsToUpdate.add(index)
        }
    }
    if (positionsToUpdate.isNotEmpty()) {
        // The list is swapped before notifying so each refreshed row binds the updated copy.
        chatMessageAdapter.items = updatedItems
        positionsToUpdate.forEach { position ->
            chatMessageAdapter.notifyItemChanged(position)
        }
    }
}
