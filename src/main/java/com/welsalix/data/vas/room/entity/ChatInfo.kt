package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep

/**
 * 聊天会话对象，每个对应一条聊天。
 */
@Keep
data class ChatInfo(
    var id: String,
    var targetId: String, // 目标ID，可能是群聊ID
    var isGroup: Boolean,
    var isSystem: Boolean,
    var lastMessageTime: Long,
    var lastMessage: String,
    var unreadCount: Int,
    var top: Boolean,
    var isDnd: Boolean, // 是否设置免打扰
    var sessionTitle: String, // 自定义标题
)
