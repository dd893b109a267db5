/*
 * Routes private-chat reads and writes for one conversation to that conversation's own table,
 * whose name comes from targetId. Each method derives the table name through RoomTableCreator, has
 * PrivateChatSqlBuilder turn its arguments into a query, and hands that query to
 * DynamicPrivateChatDao to run. Most methods first call tableManager.createTableIfNotExists, so a
 * conversation's table appears on first use. processMessageRead and observeUnreadCount skip that
 * step and rely on the table already existing. No state is kept beyond the two injected
 * collaborators.
 */
package com.welsalix.data.vas.room.helper

import androidx.sqlite.db.SupportSQLiteQuery

import com.welsalix.data.vas.room.dao.DynamicPrivateChatDao
import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.utlis.LogUtil

import kotlinx.coroutines.flow.Flow

// 包装类
class DynamicPrivateChatDaoWrapper(
    private val dynamicDao: DynamicPrivateChatDao,
    private val tableManager: PrivateChatTableManager
) {

    /**
     * The create call must come before the query is built and run, because the SQL names a
     * per-conversation table that does not exist yet the first time a conversation is written to.
     */
    fun insertPrivateChat(targetId: String, chat: PrivateChatEntity) {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildInsertOrReplaceSql(tableName, chat)
        dynamicDao.insertPrivateChat(query)
    }

    suspend fun updatePrivateChat(targetId: String, chat: PrivateChatEntity) {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildUpdateSql(tableName, chat)
        dynamicDao.updatePrivateChat(query)
    }

    fun getPrivateChatById(targetId: String, messageId: String): PrivateChatEntity? {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildGetByIdSql(tableName, messageId)
        return dynamicDao.getPrivateChatById(query)
    }

    /**
     * Despite its build prefix this returns rows, not SQL. It runs the same quote-id query as
     * getPrivateByQuoteMessageId and executes it through the DAO's list-returning method. Calling
     * targetId.toString() on a String yields the same string, so the table name matches the other
     * methods.
     */
    fun buildGetMessagesByQuoteIdSql(targetId: String, quoteMessageId: String): List<PrivateChatEntity> {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId.toString())
        val query = PrivateChatSqlBuilder.buildGetMessagesByQuoteIdSql(tableName, quoteMessageId)
        return dynamicDao.getLatestChatsForUser(query)
    }

    fun getPrivateByQuoteMessageId(targetId: String, quoteMessageId: String): List<PrivateChatEntity> {

        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildGetMessagesByQuoteIdSql(tableName, quoteMessageId)
        return dynamicDao.getLatestChatsForUser(query)
    }

    fun getLatestChatsForUser(targetId: String, userId: String): List<PrivateChatEntity> {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildGetLatestMessageInChatSql(tableName, targetId)
        return dynamicDao.getLatestChatsForUser(query)
    }

    fun getChatsBetweenUsers(
        targetId: String): List<PrivateChatEntity> {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildGetChatsBetweenUsersSql(tableName, targetId)
        return dynamicDao.getChatsBetweenUsers(query)
    }

    /**
     * The table is ensured first, so clearing a conversation that was never opened runs against an
     * empty new table instead of a missing one.
     */
    fun clearChatsBetweenUsers(
        targetId: String,
    ) {

        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildClearChatsBetweenUsersSql(tableName, targetId)
        dynamicDao.clearChatsBetweenUsers(query)
    }

    fun searchChats(
        targetId: String,
        keyword: String,
        limit: Int
    ): List<PrivateChatEntity> {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        // limit reaches the builder unchanged. No range check happens here, so zero or negative
        // values are passed on as given.
        val query = PrivateChatSqlBuilder.buildSearchChatsSql(tableName, targetId, keyword, limit)
        return dynamicDao.searchChats(query)
    }

    fun getUnreadCount(targetId: String): Int {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildGetUnreadCountSql(tableName, targetId)
        return dynamicDao.getUnreadCount(query)
    }

    /**
     * The mark-as-read builder receives senderId rather than targetId; targetId only selects which
     * table the statement runs against.
     */
    suspend fun markMessagesAsRead(
        targetId: String,
        senderId: String) {

        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildMarkAsReadQuery(tableName, senderId)
        dynamicDao.markMessagesAsRead(query)
    }

    suspend fun clearUnreadCount(
        targetId: String,
        selfId: String,
        otherUserId: String
    ) {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildClearUnreadCountQuery(tableName, targetId)
        dynamicDao.clearUnreadCount(query)
    }

    /**
     * Callers get the raw Int that the existence query yields and must turn it into a yes or no
     * themselves.
     */
    fun isMessageExists(
        targetId: String,
        messageId: String
    ): Int {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildIsMessageExistsSql(tableName, messageId)
        return dynamicDao.isMessageExists(query)
    }

    suspend fun insertPrivateChats(targetId: String, chats: List<PrivateChatEntity>) {
        // An empty list returns before anything else runs, so no table is created and no bulk
        // statement with zero rows is built.
        if (chats.isEmpty()) return
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildBulkInsertSql(tableName, chats)
        dynamicDao.insertPrivateChats(query)
    }

    // 确保表存在（自动创建）
    suspend fun ensureTableExists(targetId: String) {
        tableManager.createTableIfNotExists(targetId)
    }

    // 检查表是否存在
    suspend fun isTableExists(targetId: String) = tableManager.isTableExists(targetId)

    /**
     * Runs two separate DAO statements in order, mark-as-read and then clear-unread, both built
     * from messageId. Nothing in this method wraps them in a transaction, so if the second fails
     * the first stays applied. Unlike most methods here, it does not create the table first.
     */
    fun processMessageRead(targetId: String, messageId: String) {

        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        // 标记为已读
        val markAsReadQuery = PrivateChatSqlBuilder.buildMarkAsReadQuery(tableName, messageId)
        dynamicDao.markMessagesAsRead(markAsReadQuery)

        // 清除未读计数
        val clearUnreadQuery = PrivateChatSqlBuilder.buildClearUnreadCountQuery(tableName, messageId)
        dynamicDao.clearUnreadCount(clearUnreadQuery)
    }

    fun deletePrivateChatById(targetId: String, messageId: String) {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildLogicalDeleteByIdSql(tableName, messageId)
        dynamicDao.deletePrivateChatById(query)
    }

    /**
     * The recall SQL goes through deletePrivateChatById, the same DAO entry point that deletion
     * uses. Only the builder call differs from deletePrivateChatById above.
     */
    fun recallPrivateChatById(targetId: String, messageId: String) {
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildLogicalRecallByIdSql(tableName, messageId)
        dynamicDao.deletePrivateChatById(query)
    }


    /**
     * No createTableIfNotExists call happens here, so the table should already exist before this
     * Flow is collected, for example through ensureTableExists.
     */
    fun observeUnreadCount(
        targetId: String,
        currentUserId: String,
        otherUserId: String,
    ): Flow<Int> {
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildObserveUnreadCountSql(tableName, currentUserId, otherUserId)
        return dynamicDao.observeUnreadCount(query)
    }

    fun observeChatsBetweenUsers(
        targetId: String,
        userId1: String,
        userId2: String
    ):Flow<List<PrivateChatEntity>> {
        // The table is created eagerly, when the Flow is requested, not when it is first
        // collected.
        tableManager.createTableIfNotExists(targetId)
        val tableName = RoomTableCreator.generatePrivateChatTableName(targetId)
        val query = PrivateChatSqlBuilder.buildGetChatsBetweenUsersSql(tableName, targetId)

        // The debug logging runs on every call, before the Flow is returned and before any
        // collection starts.
        LogUtil.d("ChatDebug--"+ "操作的表名: $tableName")
        LogUtil.d("ChatDebug--"+ "查询SQL: $query")
        return dynamicDao.observeChatsBetweenUsers(query)
    }

}
