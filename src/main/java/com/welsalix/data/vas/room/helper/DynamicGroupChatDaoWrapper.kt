/*
 * Routes group chat message reads and writes to per-group tables whose names are worked out at
 * call time. Each method turns a group key into a table name with
 * RoomTableCreator.generateGroupChatTableName. It then has GroupChatSqlBuilder build a query for
 * that name and passes the query to the matching DynamicGroupChatDao call. Most methods call
 * tableManager.createTableIfNotExists with the same key before querying. Methods that take an
 * entity build the key as "group_" plus its groupId, while methods that take a string use that
 * string as given, so reading rows written for groupId 42 means passing "group_42".
 */
package com.welsalix.data.vas.room.helper

import com.welsalix.data.vas.room.dao.DynamicGroupChatDao
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.utlis.ExtUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds only the DAO and the table manager, so every call builds its table name and query from
 * scratch.
 */
class DynamicGroupChatDaoWrapper(
    private val dynamicDao: DynamicGroupChatDao,
    private val tableManager: GroupChatTableManager
) {
    /**
     * An empty list returns at once, before any table call. Messages may carry different groupIds,
     * so each one gets its own key, table check and insert; three messages from two groups give
     * three inserts into two tables.
     */
    suspend fun insertGroups(messages: List<GroupEntity>) {
        if (messages.isEmpty()) return

        // 确保表存在
        messages.forEach { message ->
            val tableKey = "group_${message.groupId}"
            tableManager.createTableIfNotExists(tableKey)
            val chatTableName = RoomTableCreator.generateGroupChatTableName(tableKey)

            // 使用单条插入而非批次插入
            val query = GroupChatSqlBuilder.buildBulkInsertSql(chatTableName, mutableListOf(message))
            // The bulk builder is handed a one-element list, so each pass of the loop runs one
            // insert for one message.
            dynamicDao.insertGroups(query)
        }
    }
    // 清空指定群聊消息
    suspend fun clearGroupChats(id: String): Int {
        tableManager.createTableIfNotExists(id)
        val tableName = RoomTableCreator.generateGroupChatTableName(id)
        // The same id is both the table key and the second builder argument.
        val query = GroupChatSqlBuilder.buildClearGroupChatsSql(tableName, id)
        return dynamicDao.clearGroupChats(query)
    }
    // 获取群聊消息
    suspend fun getGroups(tableName: String): List<GroupEntity> {
        tableManager.createTableIfNotExists(tableName)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(tableName)
        val query = GroupChatSqlBuilder.buildGetGroupChatsSql(chatTableName, tableName)
        // Each row goes through parseJsonFields before the list is returned.
        return dynamicDao.getGroups(query).map { parseJsonFields(it) }
    }
    // 获取群聊未读消息数
    fun getUnreadCount(groupId: String): Int {
        tableManager.createTableIfNotExists(groupId)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(groupId)
        // 构建查询SQL
        val query = GroupChatSqlBuilder.buildGetUnreadCountSql(chatTableName, groupId)
        return dynamicDao.getUnreadCount(query)
    }
    // 插入单条消息
    suspend fun insertGroup(message: GroupEntity) {
        // Same key rule as insertGroups: groupId 7 gives the key "group_7".
        val tableName = "group_${message.groupId}"
        // 确保表存在
        tableManager.createTableIfNotExists(tableName)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(tableName)
        val query = GroupChatSqlBuilder.buildInsertSql(chatTableName, message)
        dynamicDao.insertGroup(query)
    }
    // 根据ID获取消息
    suspend fun getGroupById(tableName: String, id: String): GroupEntity? {
        tableManager.createTableIfNotExists(tableName)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(tableName.toString())
        val query = GroupChatSqlBuilder.buildGetByIdSql(chatTableName, id.toString())
        // A null DAO result stays null; only a row that was found goes through parseJsonFields.
        return dynamicDao.getGroupById(query)?.let { parseJsonFields(it) }
    }
    // 实时观察消息变化
    fun observeGroups(groupId: String): Flow<List<GroupEntity>> {
        tableManager.createTableIfNotExists(groupId)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(groupId)
        val query = GroupChatSqlBuilder.buildGetGroupChatsSql(chatTableName, groupId)
        // The map runs on every emission, so each new list from the DAO is converted element by
        // element before collectors see it.
        return dynamicDao.observeGroups(query).map { list -> list.map { parseJsonFields(it) } }
    }
    // 根据分组和会话ID删除消息
    suspend fun deleteGroupByMessageId(group: String, id: String): Int {
        tableManager.createTableIfNotExists(group)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(group.toString())
        // 1. 逻辑删除
        val logicalDeleteQuery = GroupChatSqlBuilder.buildLogicalDeleteByIdSql(chatTableName, id)
        // Runs the buildLogicalDeleteByIdSql query through the DAO's deleteGroupById and returns
        // its count.
        return dynamicDao.deleteGroupById(logicalDeleteQuery)
    }
    // 根据ID删除消息
    suspend fun deleteGroupById(group: String, id: Long): Int {
        // Calls no createTableIfNotExists, and the Long id reaches the builder as its decimal
        // string.
        val chatTableName = RoomTableCreator.generateGroupChatTableName(group)
        val deleteQuery = GroupChatSqlBuilder.buildDeleteByIdSql(chatTableName, id.toString())
        return dynamicDao.deleteGroupById(deleteQuery)
    }
    // 根据ID更新消息
    suspend fun updateGroup(entity: GroupEntity) {
        val tableName = "group_${entity.groupId}"
        // 确保表存在
        tableManager.createTableIfNotExists(tableName)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(tableName)
        val query = GroupChatSqlBuilder.buildUpdateSql(chatTableName, entity)
        dynamicDao.updateGroup(query)
    }
    /**
     * Not a suspend function; the key comes from the entity's groupId, as in insertGroup.
     */
    fun insertOrReplaceGroup(group: GroupEntity) {
        val tableName = "group_${group.groupId}"
        // 确保表存在
        tableManager.createTableIfNotExists(tableName)
        val chatTableName = RoomTableCreator.generateGroupChatTableName(tableName)
        val query = GroupChatSqlBuilder.buildInsertOrReplaceSql(chatTableName, group)
        dynamicDao.insertOrReplaceGroup(query)
    }
    fun isMessageExists(groupId: String, messageId: String): Boolean {
        tableManager.createTableIfNotExists(groupId)
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        val query = GroupChatSqlBuilder.buildIsMessageExistsSql(tableName, messageId)
        // Any count above zero gives true; zero gives false.
        return dynamicDao.isMessageExists(query) > 0
    }
    /**
     * The key is passed both as the table key and as the group argument to buildMarkAsReadQuery,
     * along with reasons; the DAO's result is returned as is.
     */
    suspend fun markAsRead(groupId: String, reasons: String): Int {
        tableManager.createTableIfNotExists(groupId)
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        val query = GroupChatSqlBuilder.buildMarkAsReadQuery(tableName, groupId, reasons)
        return dynamicDao.markAsRead(query)
    }
    /**
     * Rebuilds the entity through copy with topMessage, atUserIds and quoteMessage set to their
     * own current values, so the result matches the input field by field.
     */
    private fun parseJsonFields(group: GroupEntity): GroupEntity {
        return group.copy(
            topMessage = group.topMessage,
            atUserIds = group.atUserIds,
            quoteMessage = group.quoteMessage
        )
    }
    // 观察指定列表会话未读数变化
    fun observeUnreadCount(groupId: String, userId: String): Flow<Int> {
        // Calls no createTableIfNotExists, and the DAO's Flow is returned without mapping.
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        val query = GroupChatSqlBuilder.buildObserveGroupUnreadCountSql(tableName, groupId, userId)
        return dynamicDao.observeUnreadCount(query)

    }
    // 按引用消息ID查询消息
    fun buildGetMessagesByQuoteIdSql(
        groupId: String,
        quoteMessageId: String,
    ): List<GroupEntity> {
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId.toString())
        val query = GroupChatSqlBuilder.buildGetMessagesByQuoteIdSql(tableName, quoteMessageId)
        // Runs the query through getGroups and returns the rows without parseJsonFields.
        return dynamicDao.getGroups(query)
    }
    // 按引用消息ID查询消息-引用消息被删除
    fun buildGetMessagesByQuoteIdDelSql(
        groupId: String,
        quoteMessageId: String,
    ): List<GroupEntity> {
        tableManager.createTableIfNotExists(groupId)
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId.toString())
        val query = GroupChatSqlBuilder.buildGetMessagesByQuoteIdDelSql(tableName, quoteMessageId)
        // Checks the table first, unlike the method above, but likewise returns rows without
        // parseJsonFields.
        return dynamicDao.getGroups(query)
    }
    fun recallGroupChatById(groupId: String, messageId: String): Int {
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId.toString())
        val query = GroupChatSqlBuilder.buildRecallGroupChatByIdSql(tableName, messageId)
        // The recall query runs through the DAO's deleteGroupById, and its count is returned.
        return dynamicDao.deleteGroupById(query)
    }
    // 分页查询
    suspend fun getPagedGroupChats(
        groupId: String,
        offset: Int,
        limit: Int
    ): List<GroupEntity> {
        tableManager.createTableIfNotExists(groupId)
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        // The builder takes limit before offset, the reverse of this method's parameters; offset
        // 40 with limit 20 reaches it as 20, then 40.
        val query = GroupChatSqlBuilder.buildPagedGroupChatsSql(tableName, groupId, limit, offset)
        return dynamicDao.getPagedGroupChats(query).map { parseJsonFields(it) }
    }
    // 按时间范围查询
    suspend fun getGroupChatsByTimeRange(
        groupId: String,
        startTime: Long,
        endTime: Long
    ): List<GroupEntity> {
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        // No table check here; startTime and endTime reach the builder unchanged.
        val query = GroupChatSqlBuilder.buildGroupChatsByTimeRangeSql(tableName, groupId, startTime, endTime)
        return dynamicDao.getGroupChatsByTimeRange(query).map { parseJsonFields(it) }
    }
    // 清理指定会话的未读数
    suspend fun clearGroupUnreadCount(groupId: String, reasons: String): Int {
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        val query = GroupChatSqlBuilder.buildClearGroupUnreadCountQuery(tableName, groupId, reasons)
        // Calls no createTableIfNotExists; the key also serves as the group argument next to
        // reasons.
        return dynamicDao.clearGroupUnreadCount(query)
    }
    // 按条件搜索消息
    fun searchChats(groupId: String, keyword: String, maxCount: Int):List<GroupEntity>{
        tableManager.createTableIfNotExists(groupId)
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        val query = GroupChatSqlBuilder.buildSearchChatsSql(tableName, groupId, keyword,maxCount)
        // Logs the built SQL text through ExtUtils.logE before the search runs.
        ExtUtils.logE("searchChats----------${query.sql}")
        // Search rows come back without parseJsonFields.
        return dynamicDao.searchChats(query)
    }
    // 获取会话最新消息
    fun getLatestGroupChats(groupId: String): List<GroupEntity> {
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        val query = GroupChatSqlBuilder.buildGetLatestMessageInChatSql(tableName,groupId)
        // Returns a list rather than a single entity, each element mapped through parseJsonFields.
        return dynamicDao.getLatestGroupChats(query).map { parseJsonFields(it) }
    }
    // 获取所有@自己的消息
    suspend fun getAtMeMessages(groupId: String, currentUserId: String): List<GroupEntity> {
        val tableName = RoomTableCreator.generateGroupChatTableName(groupId)
        // currentUserId goes to the builder with the group key; no table check comes before this
        // query.
        val query = GroupChatSqlBuilder.buildGetAtMeMessagesSql(tableName, groupId, currentUserId)
        return dynamicDao.getAtMeMessages(query).map { parseJsonFields(it) }
    }
}
