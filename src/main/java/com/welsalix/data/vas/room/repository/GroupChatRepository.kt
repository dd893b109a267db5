/*
 * Passes every group-chat operation to DynamicGroupChatDaoWrapper. Every call that takes a groupId
 * first strips the "group_" prefix through id(). The insert methods pass the entity through
 * unchanged. getGroups, getChatByTargetIdAll and getGroupPageAll make the same call, as do
 * deleteGroupById and delete. updateMessageGroupReaded fetches a row and then writes it back.
 */
package com.welsalix.data.vas.room.repository

import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.helper.DynamicGroupChatDaoWrapper

import javax.inject.Inject

/**
 * 群聊消息仓库。groupId 可以是群 id（42）或会话 id（group_42）：两者是同一张表，
 * 而表里的 groupId 列存的是群 id，所以查询前去掉前缀。
 */
class GroupChatRepository @Inject constructor(
    private val dynamicDaoWrapper: DynamicGroupChatDaoWrapper,
) {

    /**
     * Strips only a leading "group_", once: "group_42" becomes "42", and "42" is left as it is.
     */
    private fun id(groupId: String) = groupId.removePrefix("group_")

    /**
     * 插入或替换群聊记录（表不存在时先建表）
     */
    fun insertOrReplaceGroup(group: GroupEntity) {
        dynamicDaoWrapper.insertOrReplaceGroup(group)
    }

    // 本地发出的消息，服务端回推的同一条消息会替换它
    fun insert(group: GroupEntity) {
        // Makes the same call as insertOrReplaceGroup, so any replacement comes from that wrapper
        // method.
        dynamicDaoWrapper.insertOrReplaceGroup(group)
    }

    suspend fun getGroups(groupId: String): List<GroupEntity> {
        return dynamicDaoWrapper.getGroups(id(groupId))
    }

    suspend fun getChatByTargetIdAll(groupId: String): List<GroupEntity> {
        return dynamicDaoWrapper.getGroups(id(groupId))
    }

    suspend fun getGroupPageAll(groupId: String): List<GroupEntity> {
        return dynamicDaoWrapper.getGroups(id(groupId))
    }

    suspend fun getGroupChatByMessageId(groupId: String, messageId: String): GroupEntity? {
        return dynamicDaoWrapper.getGroupById(id(groupId), messageId)
    }

    /**
     * Not a suspend function, so the wrapper call runs on the caller's thread.
     */
    fun getDelGroupChatByQuoteMessageId(groupId: String, quoteMessageId: String): List<GroupEntity> {
        return dynamicDaoWrapper.buildGetMessagesByQuoteIdDelSql(id(groupId), quoteMessageId)
    }

    /**
     * 逻辑删除：标记消息已删除，引用它的消息标记引用已删除
     */
    suspend fun deleteGroupById(groupId: String, messageId: String): Int {
        return dynamicDaoWrapper.deleteGroupByMessageId(id(groupId), messageId)
    }

    suspend fun delete(groupId: String, messageId: String): Int {
        return dynamicDaoWrapper.deleteGroupByMessageId(id(groupId), messageId)
    }

    suspend fun clearGroupChats(groupId: String): Int {
        return dynamicDaoWrapper.clearGroupChats(id(groupId))
    }

    /**
     * 把群里别人发的未读消息标记为已读
     */
    suspend fun updateGroupChatReaded(groupId: String, currentUserId: String): Int {
        return dynamicDaoWrapper.markAsRead(id(groupId), currentUserId)
    }

    /**
     * 把一条消息标记为已读
     */
    suspend fun updateMessageGroupReaded(groupId: String, messageId: String) {
        // When no row matches messageId, nothing is written; otherwise copy keeps every field
        // except isRead.
        dynamicDaoWrapper.getGroupById(id(groupId), messageId)?.let {
            dynamicDaoWrapper.updateGroup(it.copy(isRead = true))
        }
    }

    /**
     * Also not suspending; keyword and type go to the wrapper unchanged.
     */
    fun searchChats(groupId: String, keyword: String, type: Int): List<GroupEntity> {
        return dynamicDaoWrapper.searchChats(id(groupId), keyword, type)
    }
}
