/*
 * Keeps a private chat screen's title and message list in step with the stored user row for the
 * other party. Each emission of that row resolves a display name, preferring the remark over the
 * nickname. It then sets the title, reloads history and re-registers one observer on the view
 * model's chatMessages. That observer maps stored rows to Message items, drops repeated ids,
 * submits them to the adapter and scrolls.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.room.entity.QuoteMessage
import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听remark更新
 */
class PrivateChatCollector(
    private val activity: ChatViewActivity
) {
    /**
     * Suspends for as long as the user flow is collected, so it must be called from a coroutine
     * that outlives the screen's setup.
     */
    suspend operator fun invoke() {
        // The key is the current user's id as a string, so a null userInfo yields the key "null".
        activity.userDao.observeUserById(
            activity.userInfo?.id.toString(),
            activity.recvId
        ).collectLatest { userEntity ->
            activity.lifecycleAwareScope.launch(Dispatchers.IO) {
                // This work runs in the activity's scope rather than as a child of collectLatest,
                // so a newer emission does not cancel it. Calling toString on the lookup turns a
                // null remark into the text "null".
                activity.remarkNickName = activity.userDao.getRemarkNickName(
                    activity.userInfo?.id.toString(),
                    userEntity?.id.toString()
                ).toString()
                // The "null" check catches that converted null; a null or empty remark falls back
                // to the nickname, which itself becomes "null" when userEntity is null.
                if (activity.remarkNickName == null || activity.remarkNickName == "null" || activity.remarkNickName?.isEmpty() == true) {
                    activity.remarkNickName = userEntity?.nickName.toString()
                }
                withContext(Dispatchers.Main) {
                    activity.binding.titleBar.setTitle(activity.remarkNickName)
                    ExtUtils.logE("binding.titleBar.setTitle---3333-----" + activity.binding.titleBar.title)
                    // One list per user emission; the observer below rebuilds it on every
                    // chatMessages update.
                    val messageList = ArrayList<Message>()
                    withContext(Dispatchers.IO) {
                        activity.privateChatViewModel.loadChatHistory()
                        withContext(Dispatchers.Main) {
                            // The loading indicator is closed here only when there is no data or
                            // an empty list; otherwise it stays up until the observer runs.
                            if (activity.privateChatViewModel.chatMessages.value == null) {
                                activity.dismissLoading()
                            }
                            if (activity.privateChatViewModel.chatMessages.value != null
                                && activity.privateChatViewModel.chatMessages.value?.size!! <= 0
                            ) {
                                activity.dismissLoading()
                            }
                            // Removes every observer tied to the activity before adding this one,
                            // so repeated user emissions do not stack observers that would each
                            // submit the list.
                            activity.privateChatViewModel.chatMessages.removeObservers(activity)
                            activity.privateChatViewModel.chatMessages.observe(activity) { privateChatList ->
                                ExtUtils.logE("privateChatList-------" + GsonUtils.toJsonString(privateChatList.lastOrNull()))
                                // messageList is shared by every callback of this observer, so it
                                // is emptied before being refilled.
                                messageList.clear()
                                // itemType parses type, so "3" gives 3 while null or "abc" gives
                                // 0. sendNickName reads remarkNickName as it stands when the
                                // callback runs.
                                privateChatList.map { message ->
                                    val msg = Message(
                                        id = message.id,
                                        content = message.content,
                                        isRecall = message.isRecall,
                                        isDeleted = message.isDeleted,
                                        type = message.type,
                                        status = message.status,
                                        sendTime = message.sendTime,
                                        selfSend = message.sendId == activity.userInfo?.id,
                                        sendId = message.sendId,
                                        recvId = message.recvId,
                                        quoteMessage = if (message.quoteMessage != null && ExtUtils.isExtNullOrEmpty(
                                                message.quoteMessage!!
                                            )
                                        ) null else GsonUtils.parserJsonToBean(
                                            message.quoteMessage.toString(),
                                            QuoteMessage::class.java
                                        ),
                                        quoteMessageId = message.quoteMessageId,
                                        isQuoteMessageDeleted = message.isQuoteMessageDeleted,
                                        sendNickName = if (message.sendId == activity.userInfo?.id) activity.userInfo?.nickName else activity.remarkNickName,
                                        headImageThumb = if (message.sendId == activity.userInfo?.id) activity.userInfo?.headImageThumb else activity.friendHeadImageThumb,
                                        itemType = message.type?.toIntOrNull() ?: 0,
                                    )
                                    messageList.add(msg)
                                }
                                // Keeps the first item for each id: ids [5, 7, 5, null, null]
                                // become [5, 7, null], since the set also holds null once.
                                val uniqueIds: MutableSet<Long?> = HashSet()
                                val uniqueList: MutableList<Message> = java.util.ArrayList()
                                for (data in messageList) {
                                    if (uniqueIds.add(data.id)) {
                                        uniqueList.add(data)
                                    }
                                }
                                activity.chatMessageAdapter.submitList(uniqueList)
                                ExtUtils.logE("scrollToPosition---------333333-")
                                // The empty check uses the list before duplicates are removed,
                                // which is empty exactly when uniqueList is.
                                if (messageList.isNotEmpty()) {
                                    activity.scrollToMessage()
                                } else {
                                    activity.dismissLoading()
                                }
                                ExtUtils.logE("--------ChatViewActivity------------end----------")
                                // A copy is passed because messageList is cleared and refilled by
                                // the next callback while this background job may still be reading
                                // it.
                                activity.lifecycleAwareScope.launch(Dispatchers.IO) {
                                    activity.scrollAfterPrivateMessages(ArrayList(messageList))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
