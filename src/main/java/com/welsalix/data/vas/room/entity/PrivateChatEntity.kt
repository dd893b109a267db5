/*
 * Stores one private chat message as a Room row in the private_chats table, keyed by the message
 * id, and converts it to and from JSON through GsonUtils; the read, sender, deletion, recall,
 * unread and quote fields are nullable and have defaults.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welsalix.data.vas.common.net.GsonUtils

@Keep
@Entity(tableName = "private_chats")
data class PrivateChatEntity(
    @PrimaryKey
    var id: Long,            // 聊天记录ID
    var targetId: String,    // 目标用户id
    var sendId: Long,        // 发送者用户ID
    var recvId: Long,        // 接收者用户ID
    var content: String,     // 聊天内容
    var type: String,        // 聊天记录类型
    var status: Int,         // 消息状态
    var sendTime: Long,      // 发送时间的时间戳
    var isRead: Boolean? = true,    // 是否已读
    var selfSend: Boolean? = false, // 是否本人发送
    var isDeleted: Boolean? = false, // 是否已删除
    var isRecall: Boolean? = false, // 是否撤回
    var unreadCount: Int? = 0,      // 未读数量
    var quoteMessage: String? = null, // 引用的消息
    var quoteMessageId: Long? = null, // 引用消息的ID
    var isQuoteMessageDeleted: Boolean? = false, // 引用消息是否被删除
) {
    // 将json字符串解析为对象
    fun parserJson(json: String): PrivateChatEntity {
        // Builds a new object from the string and ignores this instance's own values.
        return GsonUtils.parserJsonToBean(json, PrivateChatEntity::class.java)
    }

    // 将对象转换为json字符串
    fun toJson(): String {
        return GsonUtils.toJsonString(this)
    }
}
