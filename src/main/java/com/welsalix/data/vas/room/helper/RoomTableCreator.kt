package com.welsalix.data.vas.room.helper

/**
 * 每个会话一张消息表。调用方有时传会话 id（group_42、private_9_7），有时传去掉前缀的 id（42），
 * 两者得到同一张表。表名直接拼进 SQL，所以只保留字母、数字和下划线。
 */
object RoomTableCreator {

    // group_42 和 42 都得到 groups_chat_42
    fun generateGroupChatTableName(groupId: String): String =
        "groups_chat_" + sanitize(groupId.removePrefix("group_"))

    // private_9_7 得到 private_chats_9_7
    fun generatePrivateChatTableName(targetId: String): String =
        "private_chats_" + sanitize(targetId.removePrefix("private_"))

    private fun sanitize(id: String): String = id.replace(Regex("[^A-Za-z0-9_]"), "_")
}
