package com.welsalix.data.vas.room.helper

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.entity.PrivateChatEntity

object PrivateChatSqlBuilder {

    fun buildBulkInsertSql(
        tableName: String,
        chats: List<PrivateChatEntity>
    ): SupportSQLiteQuery{
        // 动态生成占位符：每个 chat 插入 16 个参数
        if (chats.isEmpty()) return SimpleSQLiteQuery("SELECT 1")
        val placeholders = chats.joinToString {
            "(?, ?, ?, ?, ?, ?, ?, ? , ?,?,?,?,?,?,?,?)"
        }
        // 按 chats 的顺序生成绑定参数
        val bindArgs = chats.flatMap { chat ->
            listOf(
                chat.id,
                chat.sendId,
                chat.recvId,
                chat.targetId,
                chat.content,
                chat.type,
                chat.status,
                chat.sendTime,
                chat.quoteMessage,
                chat.isRead,
                chat.selfSend,
                chat.unreadCount,
                chat.isDeleted,
                chat.isRecall,
                chat.quoteMessageId,
                chat.isQuoteMessageDeleted

            )
        }.toTypedArray()

        return SimpleSQLiteQuery(
            """
            INSERT INTO $tableName (id, sendId, recvId, targetId,content, type, status, sendTime, quoteMessage,isRead,selfSend,unreadCount,isDeleted,isRecall,quoteMessageId,isQuoteMessageDeleted)
            VALUES $placeholders
            """.trimIndent(),
            bindArgs
        )
    }



    fun buildInsertSql(tableName: String, chat: PrivateChatEntity):
            SupportSQLiteQuery
    {
        return SimpleSQLiteQuery(
            """
            INSERT INTO $tableName (id, sendId, recvId,targetId, content, type, status, sendTime, quoteMessage,isRead,selfSend,unreadCount,isDeleted,isRecall)
            VALUES (:id, :sendId, :recvId, :targetId,:content, :type, :status, :sendTime, :quoteMessage, :isRead,:selfSend,:unreadCount,:isDeleted,:isRecall)
            """.trimIndent(),
            arrayOf(
                chat.id,
                chat.sendId,
                chat.recvId,
                chat.targetId,
                chat.content,
                chat.type,
                chat.status,
                chat.sendTime,
                chat.quoteMessage,
                chat.isRead,
                chat.selfSend,
                chat.unreadCount,
                chat.isDeleted,
                chat.isRecall
            )
        )
    }

    fun buildInsertOrReplaceSql(tableName: String, chat: PrivateChatEntity):
            SupportSQLiteQuery
    {
        return SimpleSQLiteQuery(
            """
        INSERT OR REPLACE INTO $tableName 
        (id, sendId, recvId, targetId, content, type, status, sendTime, 
         quoteMessage, isRead, selfSend, unreadCount,isDeleted,isRecall,quoteMessageId,isQuoteMessageDeleted)
        VALUES (:id, :sendId, :recvId, :targetId, :content, :type, :status, :sendTime, 
                :quoteMessage, :isRead, :selfSend, :unreadCount,:isDeleted,:isRecall,:quoteMessageId,:isQuoteMessageDeleted)
        """.trimIndent(),
            arrayOf(
                chat.id,
                chat.sendId,
                chat.recvId,
                chat.targetId,
                chat.content,
                chat.type,
                chat.status,
                chat.sendTime,
                chat.quoteMessage,
                chat.isRead,
                chat.selfSend,
                chat.unreadCount,
                chat.isDeleted,
                chat.isRecall,
                chat.quoteMessageId,
                chat.isQuoteMessageDeleted
            )
        )
    }


    fun buildUpdateSql(tableName: String, chat: PrivateChatEntity):
            SupportSQLiteQuery
    {
        return SimpleSQLiteQuery(
            """
            UPDATE $tableName 
            SET sendId = :sendId, recvId = :recvId,targetId = :targetId, content = :content, 
                type = :type, status = :status, sendTime = :sendTime, 
                quoteMessage = :quoteMessage ,
                isRead = :isRead,
                selfSend = :selfSend,
                unreadCount = :unreadCount,
                isDeleted = :isDeleted,
                isRecall = :isRecall,
                quoteMessageId = :quoteMessageId,
                isQuoteMessageDeleted = :isQuoteMessageDeleted
            WHERE id = :id
            """.trimIndent(),
            arrayOf(
                chat.sendId,
                chat.recvId,
                chat.targetId,
                chat.content,
                chat.type,
                chat.status,
                chat.sendTime,
                chat.quoteMessage,
                chat.isRead,
                chat.selfSend,
                chat.unreadCount,
                chat.isDeleted,
                chat.isRecall,
                chat.quoteMessageId,
                chat.isQuoteMessageDeleted,
                chat.id,


            )
        )
    }


    fun buildGetLatestChatsForUserSql(tableName: String, userId: String):
            SupportSQLiteQuery
    {
        return SimpleSQLiteQuery(
            """
            SELECT * FROM $tableName 
            WHERE sendId = ? OR recvId = ? 
            GROUP BY CASE WHEN sendId = ? THEN recvId ELSE sendId END 
            ORDER BY id DESC
            """.trimIndent(),
            arrayOf(userId, userId, userId)
        )
    }

    fun buildGetLatestMessageInChatSql(tableName: String, targetId: String):
            SupportSQLiteQuery
    {
        return SimpleSQLiteQuery(
            """
        SELECT * FROM $tableName 
        WHERE targetId = ? 
        ORDER BY id DESC 
        LIMIT 1
        """.trimIndent(),
            arrayOf(targetId)
        )
    }

    fun buildGetChatsBetweenUsersSql(tableName: String, targetId: String):
            SupportSQLiteQuery
    {
        return SimpleSQLiteQuery(
            """
        SELECT * FROM $tableName 
        WHERE targetId = ?
        AND isDeleted = 0  -- 过滤已逻辑删除的记录
        ORDER BY id ASC
        """.trimIndent(),
            arrayOf(targetId)
        )
    }

    fun buildClearChatsBetweenUsersSql(tableName: String, targetId: String):
            SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
            DELETE FROM $tableName 
            WHERE targetId = ?
            """.trimIndent(),
            arrayOf(targetId)
        )
    }

    /**
     * 逻辑删除：标记当前消息为已删除，并清空引用它的消息的引用内容
     */
    fun buildLogicalDeleteByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
        UPDATE $tableName 
        SET 
            isDeleted = CASE WHEN id = ? THEN 1 ELSE isDeleted END,
            isQuoteMessageDeleted = CASE WHEN quoteMessageId = ? THEN 1 ELSE isQuoteMessageDeleted END,
            quoteMessage = CASE WHEN quoteMessageId = ? THEN NULL ELSE quoteMessage END
        WHERE id = ? OR quoteMessageId = ?
        """.trimIndent(),
            arrayOf(
                messageId,    // 自己: id = ?
                messageId,    // CASE: quoteMessageId = ?
                messageId,    // CASE: quoteMessageId = ?
                messageId,    // WHERE: id = ?
                messageId     // WHERE: quoteMessageId = ?
            )
        )
    }

    /**
     * 逻辑撤回：标记当前消息为已撤回，并清空引用它的消息的引用内容
     */
    fun buildLogicalRecallByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
        UPDATE $tableName 
        SET 
            isRecall = CASE WHEN id = ? THEN 1 ELSE isRecall END,
            quoteMessage = CASE WHEN quoteMessageId = ? THEN NULL ELSE quoteMessage END
        WHERE id = ? OR quoteMessageId = ?
        """.trimIndent(),
            arrayOf(
                messageId,    // 自己: id = ?
                messageId,    // CASE: quoteMessageId = ?
                messageId,    // WHERE: id = ?
                messageId     // WHERE: quoteMessageId = ?
            )
        )
    }


    /**
     * 删除单条消息
     */
    fun buildDeleteByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            "DELETE FROM $tableName WHERE id = ?",
            arrayOf(messageId)
        )
    }

    /**
     * 检查消息是否存在
     */
    fun buildIsMessageExistsSql(tableName: String, messageId: String): SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            "SELECT EXISTS(SELECT 1 FROM $tableName WHERE id = ? LIMIT 1)",
            arrayOf(messageId)
        )
    }

    /**
     * 按ID获取消息
     */
    fun buildGetByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            "SELECT * FROM $tableName WHERE id = ? LIMIT 1",
            arrayOf(messageId)
        )
    }


    /**
     * 搜索消息
     */
    fun buildSearchChatsSql(
        tableName: String,
        targetId: String,
        keyword: String,
        type: Int
    ): SupportSQLiteQuery {
        val pattern = "%$keyword%"

        return when (type) {
            MessageType.FILE.value.toInt() -> {
                SimpleSQLiteQuery("""
            SELECT * FROM $tableName 
            WHERE targetId = ? 
              AND type = ?
              AND json_extract(content, '$.name') LIKE ?  -- 提取JSON中的name字段进行匹配
            ORDER BY id ASC
        """.trimIndent(), arrayOf(targetId, type, pattern))
            }
            // 图片搜索
            MessageType.IMAGE.value.toInt() -> {
                SimpleSQLiteQuery("""
            SELECT * FROM $tableName 
            WHERE targetId = ? 
              AND (type = 1 OR type = 4)
            ORDER BY id ASC
        """.trimIndent(), arrayOf(targetId))
            }
            //文本/其他类型搜索
            else -> {
                SimpleSQLiteQuery(
                    """
            SELECT * FROM $tableName 
            WHERE targetId = ? 
              AND type = ?
              AND content LIKE ?
            ORDER BY id ASC
            """.trimIndent(),
                    arrayOf(targetId, type, pattern)
                )
            }
        }

    }

    /**
     * 获取未读消息数
     */
    fun buildGetUnreadCountSql(tableName: String, targetId: String):
            SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
        SELECT COUNT(*) FROM $tableName 
        WHERE targetId = ? AND isRead = 0 AND selfSend = 0
        """.trimIndent(),
            arrayOf(targetId)
        )
    }

    /**
     * 标记为已读
     */
    fun buildMarkAsReadQuery(tableName: String, messageId: String):
            SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
        UPDATE $tableName 
        SET isRead = 1 
        WHERE id = ? AND isRead = 0
        """.trimIndent(),
            arrayOf(messageId)
        )
    }

    /**
     * 清除未读数
     */
    fun buildClearUnreadCountQuery(tableName: String, messageId: String):
            SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
        UPDATE $tableName 
        SET unreadCount = 0 
        WHERE id = ?
    """.trimIndent(),
            arrayOf(messageId)
        )
    }

    fun buildObserveUnreadCountSql(tableName: String, currentUserId: String, otherUserId: String): SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
        SELECT COUNT(*) FROM $tableName 
        WHERE sendId = ? AND recvId = ? AND isRead = 0
        """.trimIndent(),
            arrayOf(otherUserId, currentUserId)
        )
    }

    // ========== 查询引用当前消息的消息 ==========
    fun buildGetMessagesByQuoteIdSql(tableName: String, quoteMessageId: String):
            SupportSQLiteQuery {
        return SimpleSQLiteQuery(
            """
        SELECT * FROM $tableName 
        WHERE quoteMessageId = ? 
          AND isDeleted = 0  -- 过滤已删除消息
        ORDER BY id ASC
        """.trimIndent(),
            arrayOf(quoteMessageId)
        )
    }

}
