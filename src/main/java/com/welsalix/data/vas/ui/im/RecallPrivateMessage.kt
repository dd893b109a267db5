/*
 * Marks a private message as recalled in the repository, using the id carried in the recall
 * payload. It then flags the activity's held recallMessage and sets it back into the adapter at
 * its current position.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.model.im.MessageRecallBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun recallPrivateMessage(activity: ChatViewActivity, messageRecallBean: MessageRecallBean) {
    activity.privateChatRepository.recallPrivateChatById(activity.targetId, messageRecallBean.content.toString())
    withContext(Dispatchers.Main) {
        activity.recallMessage?.let { message ->
            message.isRecall = true
            val pos = activity.chatMessageAdapter.items.indexOf(message)
            activity.chatMessageAdapter.set(pos, message)
        }
    }
}
