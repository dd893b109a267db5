/*
 * Clears a group's stored messages and blanks the matching session's last-message preview. Then,
 * on the main thread, it posts a group ChatMessageEvent, shows a success toast and dismisses the
 * clear popup.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend inline fun ChatGroupInfoActivity.clearChatRecords() {
    groupChatRepository.clearGroupChats(groupId.toString())
    // The session row is keyed by the current user's id and the group's target id; a null userInfo
    // makes the user key the string "null".
    sessionDao.updateLastMessage(userInfo?.id.toString(), ExtUtils.getTargetId(groupId.toString(), true), "")
    // The event, toast and popup are UI work, so they run on Main only after both storage writes
    // finish.
    withContext(Dispatchers.Main) {
        EventBus.getDefault()
            .post(ChatMessageEvent(Message(null, null, null, null, groupId.toLong(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null), "group"))
        toast("清空聊天记录成功")
        customPopupClear.dismiss()
    }
}
