/*
 * Creates a group's chat table on demand, with a fixed column layout. createTableIfNotExists maps
 * a groupId to a table name through RoomTableCreator and looks that name up in sqlite_master. It
 * runs the CREATE statement only when no table of that name is found. The CREATE statement itself
 * also carries IF NOT EXISTS, so a table created by another caller between the lookup and the
 * create does not cause an error. The table name is interpolated directly into the SQL text.
 */
package com.welsalix.data.vas.room.helper

import androidx.room.RoomDatabase

class GroupChatTableManager(
    private val database: RoomDatabase
) {

    // 检查群聊天表是否存在
    private fun isTableExists(tableName: String): Boolean {
        val result = database.openHelper.readableDatabase.query(
            "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
            arrayOf(tableName)
        )
        // Any returned row means a table with that exact name exists. The cursor is closed right
        // after counting, but not if count throws.
        val exists = result.count > 0
        result.close()
        return exists
    }

    // 生成群聊天表的创建 SQL
    private fun generateCreateTableSql(tableName: String): String {
        // The three deletion and recall flags are NOT NULL with a default of FALSE, so inserts
        // that omit them still produce valid rows.
        return """
        CREATE TABLE IF NOT EXISTS $tableName (
            id BIGINT PRIMARY KEY NOT NULL,
            groupId TEXT,
            name TEXT,
            ownerId TEXT,
            headImage TEXT,
            headImageThumb TEXT,
            notice TEXT,
            remarkNickName TEXT,
            showNickName INTEGER,
            showGroupName INTEGER,
            remarkGroupName TEXT,
            sendId TEXT,
            sendNickName TEXT,
            sendTime INTEGER,
            isMuted INTEGER,
            dissolve INTEGER,
            quit INTEGER,
            isBanned INTEGER,
            reason TEXT,
            isDnd INTEGER,
            isRead INTEGER,
            selfSend INTEGER,
            status INTEGER,
            topMessage TEXT,
            content TEXT,
            type INTEGER,
            receipt INTEGER,
            receiptOk INTEGER,
            readedCount INTEGER,
            atUserIds TEXT,
            quoteMessage TEXT,
            isDeleted BOOLEAN NOT NULL DEFAULT FALSE,
            isRecall BOOLEAN NOT NULL DEFAULT FALSE,
            quoteMessageId TEXT,
            isQuoteMessageDeleted BOOLEAN NOT NULL DEFAULT FALSE
        )
    """.trimIndent()
    }

    // 创建群聊天表（如果不存在）
    fun createTableIfNotExists(groupId: String) {
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        // The lookup goes through the readable database and the create through the writable one.
        // Both come from the same Room open helper.
        if (!isTableExists(tableName)) {
            val createTableSql = generateCreateTableSql(tableName)
            database.openHelper.writableDatabase.execSQL(createTableSql)
        }
    }
}
