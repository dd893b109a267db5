/*
 * Replaces the session's last-message preview with the recall tip, but only when the recalled id
 * equals the last item in the chat adapter.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.R
import com.welsalix.data.vas.model.im.MessageRecallBean

internal fun updateRecallTip(activity: ChatViewActivity, messageRecallBean: MessageRecallBean) {
    // last() throws NoSuchElementException on an empty list, so the adapter must hold items.
    val lastMessage = activity.chatMessageAdapter.items.last()
    // Ids are compared as strings, so id 42 matches content "42".
    if (lastMessage.id.toString() == messageRecallBean.content.toString()) {
        activity.sessionDao.updateLastMessage(
            activity.userInfo?.id.toString(), activity.targetId,
            activity.getString(R.string.message_recall_tip)
        )
    }
}
