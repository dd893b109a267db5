package com.welsalix.data.vas.room.helper

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.entity.GroupEntity

/**
 * Every builder splices tableName into the SQL text because SQLite cannot bind a table name as a
 * parameter, so callers must pass a known table name. All values go through bound parameters.
 */
object GroupChatSqlBuilder {

    /**
     * 生成插入语句的 SimpleSQLiteQuery 对象
     */
    fun buildInsertSql(tableName: String, group: GroupEntity): SupportSQLiteQuery {
        // topMessage, quoteMessage and atUserIds are stored as JSON text in TEXT columns. The
        // other fields are bound as they are.
        val topMessageJson = GsonUtils.toJsonString(group.topMessage)
        val quoteMessageJson = GsonUtils.toJsonString(group.quoteMessage)
        val atUserIdsJson = GsonUtils.toJsonString(group.atUserIds)

        val sql = """
            INSERT INTO $tableName (id, groupId, name, ownerId, headImage, headImageThumb, notice,
                remarkNickName, showNickName, showGroupName, remarkGroupName, sendId, sendNickName,
                sendTime, isMuted, dissolve, quit, isBanned, reason, isDnd, isRead, selfSend,
                status, topMessage, content, type, receipt, receiptOk, readedCount, atUserIds,
                quoteMessage, isDeleted, isRecall,quoteMessageId,isQuoteMessageDeleted)
            VALUES (:id, :groupId, :name, :ownerId, :headImage, :headImageThumb, :notice,
                :remarkNickName, :showNickName, :showGroupName, :remarkGroupName, :sendId, :sendNickName,
                :sendTime, :isMuted, :dissolve, :quit, :isBanned, :reason, :isDnd, :isRead, :selfSend,
                :status, :topMessage, :content, :type, :receipt, :receiptOk, :readedCount, :atUserIds,
                :quoteMessage, :isDeleted, :isRecall,:quoteMessageId,:isQuoteMessageDeleted)
            """.trimIndent()

        // SQLite numbers each distinct :name parameter by where it first appears, and
        // SimpleSQLiteQuery binds by position. This array must therefore follow the VALUES list
        // exactly; the names themselves are never matched.
        return SimpleSQLiteQuery(
            sql,
            arrayOf<Any?>(
                group.id,
                group.groupId,
                group.name,
                group.ownerId,
                group.headImage,
                group.headImageThumb,
                group.notice,
                group.remarkNickName,
                group.showNickName,
                group.showGroupName,
                group.remarkGroupName,
                group.sendId,
                group.sendNickName,
                group.sendTime,
                group.isMuted,
                group.dissolve,
                group.quit,
                group.isBanned,
                group.reason,
                group.isDnd,
                group.isRead,
                group.selfSend,
                group.status,
                topMessageJson,
                group.content,
                group.type,
                group.receipt,
                group.receiptOk,
                group.readedCount,
                atUserIdsJson,
                quoteMessageJson,
                group.isDeleted,
                group.isRecall,
                group.quoteMessageId,
                group.isQuoteMessageDeleted
            )
        )
    }

    /**
     * 生成更新语句的 SimpleSQLiteQuery 对象
     */
    fun buildUpdateSql(tableName: String, group: GroupEntity): SupportSQLiteQuery {
        val topMessageJson = GsonUtils.toJsonString(group.topMessage)
        val quoteMessageJson = GsonUtils.toJsonString(group.quoteMessage)
        val atUserIdsJson = GsonUtils.toJsonString(group.atUserIds)

        val sql = """
            UPDATE $tableName 
            SET groupId = :groupId, name = :name, ownerId = :ownerId, headImage = :headImage,
                headImageThumb = :headImageThumb, notice = :notice, remarkNickName = :remarkNickName,
                showNickName = :showNickName, showGroupName = :showGroupName, remarkGroupName = :remarkGroupName,
                sendId = :sendId, sendNickName = :sendNickName, sendTime = :sendTime, isMuted = :isMuted,
                dissolve = :dissolve, quit = :quit, isBanned = :isBanned, reason = :reason, isDnd = :isDnd,
                isRead = :isRead, selfSend = :selfSend, status = :status, topMessage = :topMessage,
                content = :content, type = :type, receipt = :receipt, receiptOk = :receiptOk,
                readedCount = :readedCount, atUserIds = :atUserIds, quoteMessage = :quoteMessage,
                isDeleted = :isDeleted, isRecall = :isRecall, quoteMessageId = :quoteMessageId, isQuoteMessageDeleted = :isQuoteMessageDeleted  -- 新增字段
            WHERE id = :id
            """.trimIndent()

        // :id appears only in the WHERE clause, after the 34 SET parameters, so it takes index 35
        // and must stay last here. If no row has this id, nothing changes and no error is raised.
        return SimpleSQLiteQuery(
            sql,
            arrayOf<Any?>(
                group.groupId,
                group.name,
                group.ownerId,
                group.headImage,
                group.headImageThumb,
                group.notice,
                group.remarkNickName,
                group.showNickName,
                group.showGroupName,
                group.remarkGroupName,
                group.sendId,
                group.sendNickName,
                group.sendTime,
                group.isMuted,
                group.dissolve,
                group.quit,
                group.isBanned,
                group.reason,
                group.isDnd,
                group.isRead,
                group.selfSend,
                group.status,
                topMessageJson,
                group.content,
                group.type,
                group.receipt,
                group.receiptOk,
                group.readedCount,
                atUserIdsJson,
                quoteMessageJson,
                group.isDeleted,
                group.isRecall,
                group.quoteMessageId,
                group.isQuoteMessageDeleted,
                group.id // WHERE 条件绑定
            )
        )
    }

    /**
     * 生成 InsertOrReplace 语句的 SimpleSQLiteQuery 对象
     */
    fun buildInsertOrReplaceSql(tableName: String, group: GroupEntity): SupportSQLiteQuery {
        val topMessageJson = GsonUtils.toJsonString(group.topMessage)
        val quoteMessageJson = GsonUtils.toJsonString(group.quoteMessage)
        val atUserIdsJson = GsonUtils.toJsonString(group.atUserIds)

        // Replacing deletes the row with the same id and inserts a new one, so every column,
        // including isDeleted and isRecall, takes its value from group.
        val sql = """
            INSERT OR REPLACE INTO $tableName (id, groupId, name, ownerId, headImage, headImageThumb, notice,
                remarkNickName, showNickName, showGroupName, remarkGroupName, sendId, sendNickName,
                sendTime, isMuted, dissolve, quit, isBanned, reason, isDnd, isRead, selfSend,
                status, topMessage, content, type, receipt, receiptOk, readedCount, atUserIds,
                quoteMessage, isDeleted, isRecall,quoteMessageId,isQuoteMessageDeleted)
            VALUES (:id, :groupId, :name, :ownerId, :headImage, :headImageThumb, :notice,
                :remarkNickName, :showNickName, :showGroupName, :remarkGroupName, :sendId, :sendNickName,
                :sendTime, :isMuted, :dissolve, :quit, :isBanned, :reason, :isDnd, :isRead, :selfSend,
                :status, :topMessage, :content, :type, :receipt, :receiptOk, :readedCount, :atUserIds,
                :quoteMessage, :isDeleted, :isRecall,:quoteMessageId,:isQuoteMessageDeleted)
            """.trimIndent()

        return SimpleSQLiteQuery(
            sql,
            arrayOf<Any?>(
                group.id,
                group.groupId,
                group.name,
                group.ownerId,
                group.headImage,
                group.headImageThumb,
                group.notice,
                group.remarkNickName,
                group.showNickName,
                group.showGroupName,
                group.remarkGroupName,
                group.sendId,
                group.sendNickName,
                group.sendTime,
                group.isMuted,
                group.dissolve,
                group.quit,
                group.isBanned,
                group.reason,
                group.isDnd,
                group.isRead,
                group.selfSend,
                group.status,
                topMessageJson,
                group.content,
                group.type,
                group.receipt,
                group.receiptOk,
                group.readedCount,
                atUserIdsJson,
                quoteMessageJson,
                group.isDeleted,
                group.isRecall,
                group.quoteMessageId,
                group.isQuoteMessageDeleted
            )
        )
    }

    /**
     * 生成批量插入语句的 SimpleSQLiteQuery 对象
     */
    fun buildBulkInsertSql(
        tableName: String,
        groups: List<GroupEntity>
    ): SupportSQLiteQuery {
        // An empty list would leave VALUES with nothing after it, which is a syntax error, so a
        // no-op statement is returned instead.
        if (groups.isEmpty()) return SimpleSQLiteQuery("SELECT 1")

        // 生成占位符
        val placeholders = groups.joinToString {
            "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)"
        }

        val sql = """
            INSERT INTO $tableName (id, groupId, name, ownerId, headImage, headImageThumb, notice,
                remarkNickName, showNickName, showGroupName, remarkGroupName, sendId, sendNickName,
                sendTime, isMuted, dissolve, quit, isBanned, reason, isDnd, isRead, selfSend,
                status, topMessage, content, type, receipt, receiptOk, readedCount, atUserIds,
                quoteMessage, isDeleted, isRecall,quoteMessageId,isQuoteMessageDeleted)
            VALUES $placeholders
            """.trimIndent()

        // 收集所有参数值
        val args = groups.flatMap { group ->
            listOf(
                group.id,
                group.groupId,
                group.name,
                group.ownerId,
                group.headImage,
                group.headImageThumb,
                group.notice,
                group.remarkNickName,
                group.showNickName,
                group.showGroupName,
                group.remarkGroupName,
                group.sendId,
                group.sendNickName,
                group.sendTime,
                group.isMuted,
                group.dissolve,
                group.quit,
                group.isBanned,
                group.reason,
                group.isDnd,
                group.isRead,
                group.selfSend,
                group.status,
                GsonUtils.toJsonString(group.topMessage),
                group.content,
                group.type,
                group.receipt,
                group.receiptOk,
                group.readedCount,
                GsonUtils.toJsonString(group.atUserIds),
                GsonUtils.toJsonString(group.quoteMessage),
                group.isDeleted,
                group.isRecall,
                group.quoteMessageId,
                group.isQuoteMessageDeleted
            )
        }

        return SimpleSQLiteQuery(sql, args.toTypedArray())
    }

    /**
     * 生成查询最新群聊记录的 SimpleSQLiteQuery 对象
     */
    fun buildGetLatestGroupChatsSql(tableName: String, userId: String): SupportSQLiteQuery {
        // The inner query keeps the largest id per groupId among rows where the user is sender or
        // receiver. Each group contributes one row, and groups come out with the highest id first.
        val sql = """
        SELECT * FROM $tableName 
        WHERE id IN (
            SELECT MAX(id) FROM $tableName 
            WHERE sendId = ? OR recvId = ? 
            GROUP BY groupId
        )
        ORDER BY id DESC
        """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf<Any>(userId, userId))
    }

    /**
     * 查询群里最新的一条消息
     */
    fun buildGetLatestMessageInChatSql(tableName: String, groupId: String): SupportSQLiteQuery {
        val sql = "SELECT * FROM $tableName WHERE groupId = ? ORDER BY id DESC LIMIT 1"
        return SimpleSQLiteQuery(sql, arrayOf<Any>(groupId))
    }

    /**
     * 生成获取未读计数的 SimpleSQLiteQuery 对象
     */
    fun buildGetUnreadCountSql(tableName: String, groupId: String): SupportSQLiteQuery {
        // Counts only messages not sent by this side (selfSend = 0) that are still unread.
        val sql = """
        SELECT COUNT(*) FROM $tableName 
        WHERE groupId = ? AND selfSend = 0 AND isRead = 0
        """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf<Any>(groupId))
    }

    /**
     * 生成逻辑删除消息的 SimpleSQLiteQuery 对象
     */
    fun buildLogicalDeleteByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        // One statement updates both the message and every row quoting it. The WHERE limits the
        // update to those rows, and each CASE leaves a column unchanged on rows matched only
        // through the other condition. A row whose id and quoteMessageId both equal messageId gets
        // all three changes.
        val sql = """
        UPDATE $tableName 
        SET 
            isDeleted = CASE WHEN id = ? THEN 1 ELSE isDeleted END,
            isQuoteMessageDeleted = CASE WHEN quoteMessageId = ? THEN 1 ELSE isQuoteMessageDeleted END,
            quoteMessage = CASE WHEN quoteMessageId = ? THEN NULL ELSE quoteMessage END
        WHERE id = ? OR quoteMessageId = ?
        """.trimIndent()
        // All five markers take the same id.
        return SimpleSQLiteQuery(
            sql,
            arrayOf(
                messageId, // 第一个?
                messageId, // 第二个?
                messageId, // 第三个?
                messageId, // 第四个?
                messageId  // 第五个?
            )
        )
    }

    /**
     * 根据 ID 删除群聊记录的 SimpleSQLiteQuery 对象
     */
    fun buildDeleteByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        val sql = "DELETE FROM $tableName WHERE id = ?"
        return SimpleSQLiteQuery(sql, arrayOf<Any>(messageId))
    }

    /**
     * 根据 ID 查询群聊记录的 SimpleSQLiteQuery 对象
     */
    fun buildGetByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        val sql = "SELECT * FROM $tableName WHERE id = ? LIMIT 1"
        return SimpleSQLiteQuery(sql, arrayOf<Any>(messageId))
    }

    /**
     * 构建起始时间范围群聊查询的 SQL
     */
    fun buildGroupChatsByTimeRangeSql(
        tableName: String,
        groupId: String,
        startTime: Long,
        endTime: Long
    ): SupportSQLiteQuery {
        // BETWEEN includes both ends, so a message with sendTime equal to startTime or endTime is
        // returned.
        val sql = """
        SELECT * FROM $tableName 
        WHERE groupId = ? AND sendTime BETWEEN ? AND ?
        ORDER BY id ASC
        """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf<Any>(groupId, startTime, endTime))
    }

    /**
     * 构建获取@我的消息查询 SQL
     */
    fun buildGetAtMeMessagesSql(tableName: String, groupId: String, userId: String): SupportSQLiteQuery {
        val sql = """
        SELECT * FROM $tableName 
        WHERE groupId = ? AND atUserIds LIKE ?
        ORDER BY id DESC
        """.trimIndent()
        // The double quotes make the pattern match a whole quoted element of the JSON text, so
        // user "12" does not match inside "123". A % or _ in userId still acts as a LIKE wildcard.
        return SimpleSQLiteQuery(sql, arrayOf<Any>(groupId, "%\"$userId\"%"))
    }

    /**
     * 构建检查消息是否存在的 SQL
     */
    fun buildIsMessageExistsSql(tableName: String, messageId: String): SupportSQLiteQuery {
        // Yields a single column holding 1 or 0 rather than the row itself.
        val sql = "SELECT EXISTS(SELECT 1 FROM $tableName WHERE id = ? LIMIT 1)"
        return SimpleSQLiteQuery(sql, arrayOf<Any>(messageId))
    }

    /**
     * Only rows sent by others are touched; rows with a NULL sendId fail the != test and are
     * skipped.
     */
    fun buildClearGroupUnreadCountQuery(
        tableName: String,
        groupId: String,
        userId: String
    ): SupportSQLiteQuery {
        val sql = """
        UPDATE $tableName 
        SET unreadCount = 0 
        WHERE groupId = ? AND sendId != ?
    """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf(groupId, userId))
    }

    /**
     * Removes the rows outright, unlike the logical delete, which only sets flags.
     */
    fun buildClearGroupChatsSql(tableName: String, groupId: String): SupportSQLiteQuery {
        val sql = "DELETE FROM $tableName WHERE groupId = ?"
        return SimpleSQLiteQuery(sql, arrayOf(groupId))
    }

    fun buildObserveGroupUnreadCountSql(
        tableName: String,
        groupId: String,
        currentUserId: String
    ): SupportSQLiteQuery {
        // This filters on sendId != ? instead of selfSend. Rows with a NULL sendId compare as NULL
        // and are never counted.
        return SimpleSQLiteQuery(
            """
        SELECT COUNT(*) FROM $tableName 
        WHERE groupId = ? AND sendId != ? AND isRead = 0
        """.trimIndent(),
            arrayOf(groupId, currentUserId)
        )
    }

    /**
     * 构建分页群聊查询的 SimpleSQLiteQuery
     */
    fun buildPagedGroupChatsSql(
        tableName: String,
        groupId: String,
        limit: Int,
        offset: Int
    ): SupportSQLiteQuery {
        // OFFSET counts rows, not pages: with limit 20, the third page needs offset 40. Ascending
        // id keeps pages from overlapping as long as no rows with a lower id are inserted or
        // deleted between calls.
        val sql = """
        SELECT * FROM $tableName 
        WHERE groupId = ?
        ORDER BY id ASC
        LIMIT ? OFFSET ?
        """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf<Any>(groupId, limit, offset))
    }

    fun buildSearchChatsSql(
        tableName: String,
        groupId: String,
        keyword: String,
        type: Int
    ): SupportSQLiteQuery {
        // % and _ in the keyword are not escaped and act as wildcards. An empty keyword gives
        // "%%", which matches any non-null value.
        val searchPattern = "%$keyword%"

        return when (type) {
            // json_extract raises an error on text that is not valid JSON, so content in rows of
            // this type must be JSON with a name field for the match to work.
            MessageType.FILE.value.toInt() -> SimpleSQLiteQuery(
                """
            SELECT * FROM $tableName 
            WHERE groupId = ? 
              AND type = ?
              AND json_extract(content, '$.name') LIKE ?  -- 提取JSON中的name字段进行匹配
            ORDER BY id ASC
            """.trimIndent(),
                arrayOf<Any>(groupId, type, searchPattern) // 直接使用模糊匹配
            )
            // This branch ignores the keyword and returns every row of type 1 or 4 in the group.
            MessageType.IMAGE.value.toInt() -> SimpleSQLiteQuery(
                """
            SELECT * FROM $tableName 
            WHERE groupId = ? 
              AND (type = 1 OR type = 4)
            ORDER BY id ASC
            """.trimIndent(),
                arrayOf(groupId)
            )
            else -> SimpleSQLiteQuery(
                """
                SELECT * FROM $tableName 
                WHERE groupId = ? 
                  AND type = ?
                  AND content LIKE ?
                ORDER BY id ASC
                """.trimIndent(),
                arrayOf<Any>(groupId, type, searchPattern) // 使用模糊匹配
            )
        }
    }

    /**
     * 批量标记消息为已读的 SQL
     */
    fun buildMarkAsReadQuery(
        tableName: String,
        groupId: String,
        userId: String
    ): SupportSQLiteQuery {
        // The isRead = 0 test leaves already-read rows out of the update, so the change count
        // covers only rows that flipped.
        val sql  = """
        UPDATE $tableName 
        SET isRead = 1 
        WHERE groupId = ? AND sendId != ? AND isRead = 0
    """.trimIndent()
        return SimpleSQLiteQuery(sql , arrayOf(groupId, userId))
    }

    /**
     * 构建获取群聊记录的 SQL
     */
    fun buildGetGroupChatsSql(tableName: String, groupId: String): SupportSQLiteQuery {
        // Deleted messages are dropped here, but recalled ones are still returned.
        val sql = """
            SELECT * FROM $tableName 
            WHERE groupId = ? 
              AND isDeleted = 0  -- 过滤已删除消息
            ORDER BY id ASC
            """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf<Any>(groupId))
    }

    /**
     * 生成撤回群聊消息的 SQL
     */
    fun buildRecallGroupChatByIdSql(tableName: String, messageId: String): SupportSQLiteQuery {
        // Unlike the logical delete, quoting rows only lose their quoteMessage copy;
        // isQuoteMessageDeleted is left as it is.
        val sql = """
        UPDATE $tableName 
        SET 
            isRecall = CASE WHEN id = ? THEN 1 ELSE isRecall END,
            quoteMessage = CASE WHEN quoteMessageId = ? THEN NULL ELSE quoteMessage END
        WHERE id = ? OR quoteMessageId = ?
        """.trimIndent()
        return SimpleSQLiteQuery(
            sql,
            arrayOf(
                messageId, // 第一个?（id的撤回条件）
                messageId, // 第二个?（quoteMessageId的引用消息置空条件）
                messageId, // 第三个?（id的更新条件）
                messageId  // 第四个?（quoteMessageId的更新条件）
            )
        )
    }

    /**
     * 构建查询未删除的引用消息SQL语句
     * @param tableName 表名
     * @param quoteMessageId 引用消息ID
     * @return SQLite查询语句
     */
    fun buildGetMessagesByQuoteIdSql(tableName: String, quoteMessageId: String): SupportSQLiteQuery {
        val sql = """
        SELECT * FROM $tableName 
        WHERE quoteMessageId = ? 
          AND isDeleted = 0  -- 过滤已删除消息
        ORDER BY id ASC
        """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf<Any>(quoteMessageId))
    }

    /**
     * 构建查询被标记为引用消息删除的引用消息SQL语句
     * @param tableName 表名
     * @param quoteMessageId 引用消息ID
     * @return SQLite查询语句
     */
    fun buildGetMessagesByQuoteIdDelSql(tableName: String, quoteMessageId: String): SupportSQLiteQuery {
        // Returns quoting rows that are themselves not deleted but whose quoted message was marked
        // deleted.
        val sql = """
        SELECT * FROM $tableName 
        WHERE quoteMessageId = ? 
          AND isDeleted = 0  -- 过滤已删除消息
          AND isQuoteMessageDeleted = 1 
        ORDER BY id ASC
        """.trimIndent()
        return SimpleSQLiteQuery(sql, arrayOf<Any>(quoteMessageId))
    }

    /**
     * 生成建表的 SQL
     */
    fun generateCreateTableSql(tableName: String): String {
        // Only INTEGER PRIMARY KEY makes a column a rowid alias in SQLite. BIGINT PRIMARY KEY
        // keeps id as a separate unique key, so a plain INSERT with an existing id fails with a
        // constraint error, while INSERT OR REPLACE deletes the old row first.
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
            isDeleted INTEGER,  -- 新增字段：是否删除
            isRecall INTEGER,    -- 新增字段：是否撤回
            quoteMessageId TEXT,    -- 新增字段：引用消息id
            isQuoteMessageDeleted INTEGER  -- 新增字段：是否删除
        )
    """.trimIndent()
    }

}
