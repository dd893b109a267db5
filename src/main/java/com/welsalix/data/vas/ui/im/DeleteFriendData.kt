/*
 * Removes a friend's conversation: chat rows first, then the session row keyed by signed-in user
 * id and target id.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.utlis.ExtUtils

// 清除好友相关的所有会话及聊天记录操作
internal suspend fun PrivateFriendInfoActivity.deleteFriendData() {
    privateChatRepository
        .clearChatsBetweenUsers(ExtUtils.getTargetId(id.toString()))
    sessionDao.deleteSessionById(
        userInfo?.id.toString(),
        ExtUtils.getTargetId(id.toString())
    )
}
