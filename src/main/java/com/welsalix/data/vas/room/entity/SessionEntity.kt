/*
 * Maps one row of the session table, with each constructor parameter becoming a column. The
 * non-null Kotlin types targetId, isDnd and isMute become NOT NULL columns, and the rest accept
 * NULL.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 会话列表的一行。每个账号（currentUserId）对每个会话（targetId：group_<id>、private_<peer>_<self>、
 * system_<self>）只有一行，所以 REPLACE 插入会替换已有的会话。atUserIds 在版本 3 加入。
 */
@Keep
@Entity(
    tableName = "session",
    indices = [Index(value = ["currentUserId", "targetId"], unique = true)]
)
/**
 * A null id lets SQLite assign the next AUTOINCREMENT value on insert. SQLite treats NULLs as
 * distinct in a unique index, so rows whose currentUserId is null never collide with each other.
 */
data class SessionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var currentUserId: Long? = null,
    var targetId: String,
    var isGroup: Boolean? = false,
    var isSystem: Boolean? = false,
    var lastMessageTime: Long? = null,
    var lastMessage: String? = null,
    var lastMessageUserId: String? = null,
    var sendNickName: String? = null,
    var lastTimeTip: Long? = null,
    var unreadCount: Int? = 0,
    var top: Boolean? = false,
    var deleted: Boolean? = false,
    var stored: Boolean? = false,
    var isDnd: Boolean = false, // 免打扰
    var isMute: Boolean = false, // 群禁言
    var sessionTitle: String? = null,
    var headImage: String? = null,
    var headImageThumb: String? = null,
    var atUserIds: List<String>? = null
)
