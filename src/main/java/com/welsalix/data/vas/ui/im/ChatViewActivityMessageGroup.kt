/*
 * Loads the current group's chat history, builds display messages with each sender's nickname and
 * avatar, and shows them in the chat list. When the members did not come from the local database,
 * they are saved there first. Data flows from the member list and the group history into Message
 * objects. The result is submitted to the adapter on the main thread, followed by one scroll right
 * away and another 50 ms later.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 群聊消息加载与列表提交。
 */
internal suspend fun ChatViewActivity.loadGroupMessages(
    isSql: Boolean,
    entities: List<GroupMembersEntity>
) {
    // Each member gets the group id, a composite id and the target id before insertion, so user 7
    // in group 12 gets the id "7_12".
    if (!isSql) {
        entities.forEach { entity ->
            entity.groupId = groupId?.toLong()
            entity.id = entity.userId.toString() + "_" + groupId
            entity.targetId = ExtUtils.getTargetId(groupId, true)
        }
        groupMembersDao.insertAll(entities)
    }
    val messageList = ArrayList<Message>()
    // History is looked up by the bare group id, so "group_12" becomes "12".
    val sendId = targetId.replace("group_", "")
    val groupChatHistory = groupChatRepository.getGroups(sendId)
    // Members are keyed by userId, and a repeated userId keeps the last entity.
    val members = entities.associateBy { it.userId }
    groupChatHistory.forEach { item ->
        val sender = members[item.sendId] ?: return@forEach
        val data = Message().apply {
            this.id = item.id
            // parseLong throws if the activity's groupId is null or not numeric.
            groupId = java.lang.Long.parseLong(this@loadGroupMessages.groupId)
            content = item.content
            isRecall = item.isRecall
            isDeleted = item.isDeleted
            type = item.type
            status = item.status
            sendTime = item.sendTime
            selfSend = item.sendId == userInfo?.id
            this.sendId = item.sendId
            quoteMessage = item.quoteMessage
            quoteMessageId = item.quoteMessageId
            isQuoteMessageDeleted = item.isQuoteMessageDeleted
            sendNickName = if (item.sendId == userInfo?.id) {
                // Own messages use the group remark, falling back to the display name when the remark is empty
                currentGroupInfo?.remarkNickName?.ifEmpty {
                    currentGroupInfo?.showNickName
                }
            } else {
                sender.showNickName
            }
            headImageThumb = sender.headImage
            // A type whose text is not an integer falls back to item type 0.
            itemType = item.type.toString().toIntOrNull() ?: 0
        }
        messageList.add(data)
    }
    withContext(Dispatchers.Main) {
        // For duplicate message ids, the first occurrence in history order is kept.
        val result = messageList.distinctBy { it.id }
        chatMessageAdapter.submitList(result)
        ExtUtils.logE("scrollToPosition---------222222-")
        // The emptiness check uses the list before duplicates are removed, and an empty history
        // only dismisses the loading state.
        if (messageList.isNotEmpty()) {
            scrollToMessage()
        } else {
            dismissLoading()
        }
        ExtUtils.logE("--------ChatViewActivity------------end----------")
        // The scroll is repeated 50 ms later on the lifecycle scope, and only when there are
        // messages.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            delay(50L)
            withContext(Dispatchers.Main) {
                if (messageList.isNotEmpty()) {
                    scrollToMessage()
                }
            }
        }
    }
}
