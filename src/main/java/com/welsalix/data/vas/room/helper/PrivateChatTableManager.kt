/*
 * Creates and checks per-conversation private chat tables through raw SQL on a Room database.
 * createTableIfNotExists turns a target id into a table name with RoomTableCreator and runs the
 * schema statement, while isTableExists looks the name up in sqlite_master on the IO dispatcher.
 */
package com.welsalix.data.vas.room.helper

import androidx.room.RoomDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivateChatTableManager(
    private val database: RoomDatabase
) {
    /**
     * 生成创建表的 SQL
     */
    private fun generateCreateTableSql(tableName: String): String {
        // Because of IF NOT EXISTS, repeat calls do nothing, and a table that already exists keeps
        // its old columns.
        return """
            CREATE TABLE IF NOT EXISTS $tableName (
                id BIGINT PRIMARY KEY NOT NULL,
                sendId TEXT NOT NULL,
                recvId TEXT NOT NULL,
                targetId TEXT NOT NULL,
                content TEXT NOT NULL,
                type TEXT NOT NULL,
                status TEXT NOT NULL,
                sendTime TEXT NOT NULL,
                quoteMessage TEXT,
                isRead BOOLEAN NOT NULL DEFAULT FALSE,
                selfSend BOOLEAN NOT NULL DEFAULT FALSE,
                unreadCount INTEGER NOT NULL DEFAULT 0,
                isDeleted BOOLEAN NOT NULL DEFAULT FALSE,
                isRecall BOOLEAN NOT NULL DEFAULT FALSE,
                quoteMessageId TEXT,
                isQuoteMessageDeleted BOOLEAN NOT NULL DEFAULT FALSE
            )
        """.trimIndent()
    }

    /**
     * 创建消息表（如果不存在）
     */
    fun createTableIfNotExists(targetId: String) {
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val createTableSql = generateCreateTableSql(tableName)
        // This runs synchronously on the caller's thread; it does not switch to Dispatchers.IO.
        database.openHelper.writableDatabase.execSQL(createTableSql)
    }

    /**
     * 检查表是否存在
     */
    suspend fun isTableExists(tableName: String): Boolean = withContext(Dispatchers.IO) {
        // Expects a full table name, such as the result of generatePrivateChatTableName, not a raw
        // targetId.
        val cursor = database.openHelper.readableDatabase.query(
            "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
            arrayOf(tableName)
        )
        // Any matching row means the table exists.
        val exists = cursor.count > 0
        cursor.close()
        exists
    }
}
