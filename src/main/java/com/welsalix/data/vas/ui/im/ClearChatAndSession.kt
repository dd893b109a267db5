/*
 * Empties a private conversation: its chat rows are removed, then the session's last-message text
 * is blanked while the session itself stays.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.utlis.ExtUtils

// 清除好友相关的所有聊天记录及会话的最后一条消息
internal suspend fun PrivateFriendInfoActivity.clearChatAndSession() {
    privateChatRepository.clearChatsBetweenUsers(ExtUtils.getTargetId(id.toString()))
    sessionDao.updateLastMessage(
        userInfo?.id.toString(),
        ExtUtils.getTargetId(id.toString()),
        ""
    )
}
