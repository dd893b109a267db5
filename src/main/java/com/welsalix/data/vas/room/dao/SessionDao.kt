/*
 * Room DAO for the session table, where every row is scoped by currentUserId and looked up by
 * targetId. A soft-delete flag hides rows: deleteSessionLogic sets deleted = 1 and restoreSession
 * clears it, while the DELETE queries remove rows for good. List queries sort newest first by
 * lastMessageTime, and the observe variants return Flows that re-emit when the table changes.
 * batchInsertOrUpdatePartial combines the lookup, insert and update methods to merge incoming
 * sessions without overwriting stored unread counts or last messages.
 */
package com.welsalix.data.vas.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.welsalix.data.vas.room.entity.SessionEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao {

    /**
     * Returns only non-deleted rows; getAllSessions below also returns soft-deleted ones.
     */
    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND deleted = 0 ORDER BY lastMessageTime DESC")
    fun getAllActiveSessions(currentUserId: String): List<SessionEntity>

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId ORDER BY lastMessageTime DESC")
    fun getAllSessions(currentUserId: String): List<SessionEntity>

    /**
     * Both group branches require a non-null, non-empty lastMessage and differ only in deleted
     * being 0 or 1, so groups pass regardless of soft deletion. Non-group rows likewise need a
     * non-empty lastMessage.
     */
    @Query("""
    SELECT * FROM session 
    WHERE currentUserId = :currentUserId 
AND (
    -- 群组会话的条件：
    -- 1. deleted=0 且 (lastMessage不为NULL 或 为空字符串)
    -- 2. 或者 deleted=1 且 lastMessage有值（不为NULL且不为空字符串）
    (isGroup = 1 AND (
        (deleted = 0 AND (lastMessage IS NOT NULL AND lastMessage != "")) 
        OR 
        (deleted = 1 AND lastMessage IS NOT NULL AND lastMessage != "")
    )) 
    -- 保留所有非群组会话
    OR (isGroup = 0 AND (lastMessage IS NOT NULL AND lastMessage != ""))
) 
    ORDER BY lastMessageTime DESC
""")
    fun getAllSessionsExcludeEmptyLastMessageGroup(currentUserId: String): List<SessionEntity>

    /**
     * Drops groups with a null or empty lastMessage and non-group system rows, but keeps
     * non-group, non-system rows even with no lastMessage or deleted = 1. For example, a single
     * chat with lastMessage '' stays, while a group with '' does not.
     */
    @Query("""
SELECT * FROM session 
WHERE currentUserId = :currentUserId 
AND (
    -- 保留有lastMessage的群组会话
    (isGroup = 1 AND lastMessage IS NOT NULL AND lastMessage != '') 
    -- 保留所有非群组会话且非系统消息（仅保留单聊）
    OR (isGroup = 0 AND isSystem = 0)
) 
ORDER BY lastMessageTime DESC
""")
    fun getAllSessionsExcludeEmptyLastMessageGroupAndSystemMsg(currentUserId: String): List<SessionEntity>

    /**
     * Unlike getSingleChatSessions and getSystemSessions, this query excludes soft-deleted rows.
     */
    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND isGroup = 1 AND deleted = 0  ORDER BY lastMessageTime DESC")
    fun getGroupSessions(currentUserId: String): List<SessionEntity>

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND isGroup = 0 AND isSystem = 0 ORDER BY lastMessageTime DESC")
    fun getSingleChatSessions(currentUserId: String): List<SessionEntity>

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND isSystem = 1 ORDER BY lastMessageTime DESC")
    fun getSystemSessions(currentUserId: String): List<SessionEntity>

    /**
     * top holds 0 or 1 because Room binds the Boolean passed to updateTopStatus as an integer.
     * Neither top query filters on deleted.
     */
    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND top = 0 ORDER BY lastMessageTime DESC")
    fun getNonTopSessions(currentUserId: String): List<SessionEntity>

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND top = 1 ORDER BY lastMessageTime DESC")
    fun getTopSessions(currentUserId: String): List<SessionEntity>

    /**
     * Returns null for a soft-deleted row, whereas the lookups below have no deleted filter;
     * batchInsertOrUpdatePartial relies on getSessionByTargetId.
     */
    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND targetId = :sessionId AND deleted = 0")
    fun getSessionById(currentUserId: String, sessionId: String): SessionEntity?

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND targetId = :sessionId ")
    fun getSessionByIdAll(currentUserId: String, sessionId: String): SessionEntity?

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND targetId = :sessionId ")
    fun getSessionAllById(currentUserId: String, sessionId: String): SessionEntity?

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND targetId = :targetId")
    fun getSessionByTargetId(currentUserId: String, targetId: String): SessionEntity?

    @Query("UPDATE session SET unreadCount = 0, atUserIds = NULL WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun clearUnreadCount(currentUserId: String, sessionId: String)

    /**
     * REPLACE deletes the conflicting row and inserts this entity whole, so every column,
     * including unreadCount and lastMessage, comes from the argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(session: SessionEntity)

    /**
     * Matches by primary key; if no row matches, nothing is written.
     */
    @Update
    fun update(session: SessionEntity)

    @Delete
    fun delete(session: SessionEntity)

    /**
     * Soft delete: the row stays in the table but is hidden from queries filtering deleted = 0,
     * and restoreSession undoes it.
     */
    @Query("UPDATE session SET deleted = 1 WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun deleteSessionLogic(currentUserId: String, sessionId: String)

    @Query("DELETE FROM session WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun deleteSessionById(currentUserId: String, sessionId: String)

    @Query("DELETE FROM session WHERE currentUserId = :currentUserId")
    fun deleteAllSessions(currentUserId: String)

    /**
     * Not scoped by currentUserId, so it purges the soft-deleted rows of every user.
     */
    @Query("DELETE FROM session WHERE deleted = 1")
    fun clearDeletedSessions()

    @Query("UPDATE session SET top = :isTop WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateTopStatus(currentUserId: String, sessionId: String, isTop: Boolean)

    /**
     * batchInsertOrUpdatePartial uses this for targets it found absent. If the list holds two
     * entities with the same key, the last one is kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAll(sessions: List<SessionEntity>)

    /**
     * Room re-runs these queries and emits a new list whenever the session table changes.
     */
    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND deleted = 0 ORDER BY lastMessageTime DESC")
    fun observeAllActiveSessions(currentUserId: String): Flow<List<SessionEntity>>

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId ORDER BY lastMessageTime DESC")
    fun observeAllSessions(currentUserId: String): Flow<List<SessionEntity>>

    @Query("""
    SELECT * FROM session 
    WHERE currentUserId = :currentUserId 
AND (
    -- 群组会话的条件：
    -- 1. deleted=0 且 (lastMessage不为NULL 或 为空字符串)
    -- 2. 或者 deleted=1 且 lastMessage有值（不为NULL且不为空字符串）
    (isGroup = 1 AND (
        (deleted = 0 AND (lastMessage IS NOT NULL AND lastMessage != "")) 
        OR 
        (deleted = 1 AND lastMessage IS NOT NULL AND lastMessage != "")
    )) 
    -- 保留所有非群组会话
    OR (isGroup = 0 AND (lastMessage IS NOT NULL AND lastMessage != ""))
) 
    ORDER BY lastMessageTime DESC
""")
    fun observeAllSessionsExcludeEmptyLastMessageGroup(currentUserId: String): Flow<List<SessionEntity>>

    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND isGroup = 1 AND deleted = 0 ORDER BY lastMessageTime DESC")
    fun observeGroupSessions(currentUserId: String): Flow<List<SessionEntity>>

    /**
     * Has no deleted filter, so it also emits soft-deleted rows, and it emits null when no row
     * matches.
     */
    @Query("SELECT * FROM session WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun observeSessionById(currentUserId: String, sessionId: String): Flow<SessionEntity?>

    @Query("UPDATE session SET deleted = 0 WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun restoreSession(currentUserId: String, sessionId: String)

    @Query("UPDATE session SET unreadCount = :count WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateUnreadCount(currentUserId: String, sessionId: String, count: Int)

    /**
     * The increment runs in SQL on the stored value, so no earlier read of the count is needed.
     */
    @Query("UPDATE session SET unreadCount = unreadCount + 1 WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun incrementUnreadCount(currentUserId: String, sessionId: String)

    /**
     * SUM over no rows yields NULL, hence Int?. Soft-deleted and muted sessions are counted too.
     */
    @Query("SELECT SUM(unreadCount) FROM session WHERE currentUserId = :currentUserId")
    fun getTotalUnreadCount(currentUserId: String): Int?

    @Query("SELECT SUM(unreadCount) FROM session WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun getUnreadCount(currentUserId: String, sessionId: String): Int?

    @Query("UPDATE session SET isMute = :isMute WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateMuteStatus(currentUserId: String, sessionId: String, isMute: Boolean)

    @Query("UPDATE session SET isDnd = :isDnd WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateDndStatus(currentUserId: String, sessionId: String, isDnd: Boolean)


    /**
     * Leaves lastMessageTime unchanged, so the session keeps its place in the time-ordered lists;
     * the overload below also moves it.
     */
    @Query("UPDATE session SET lastMessage = :lastMessage WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateLastMessage(currentUserId: String, sessionId: String, lastMessage: String)

    @Query("UPDATE session SET lastMessage = :message, lastMessageTime = :time WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateLastMessage(currentUserId: String, sessionId: String, message: String,time:Long)

    /**
     * Matches each entity by primary key; batchInsertOrUpdatePartial passes merged copies of
     * stored rows here.
     */
    @Update
    fun updateAll(sessions: List<SessionEntity>)

    @Query("UPDATE session SET sessionTitle = :title WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateSessionTitle(currentUserId: String, sessionId: String, title: String)

    /**
     * Null arguments write NULL into the image columns, and sessionTitle is left unchanged, unlike
     * the overload below, which also sets it.
     */
    @Query("""
    UPDATE session 
    SET 
        headImage = :headImage,
        headImageThumb = :headImageThumb 
    WHERE currentUserId = :currentUserId AND targetId = :sessionId
""")
    fun updateSessionInfo(
        currentUserId: String,
        sessionId: String,
        headImage: String?,
        headImageThumb: String?,
    )

    @Query("""
    UPDATE session 
    SET 
        sessionTitle = :title,
        headImage = :headImage,
        headImageThumb = :headImageThumb 
    WHERE currentUserId = :currentUserId AND targetId = :sessionId
""")
    fun updateSessionInfo(
        currentUserId: String,
        sessionId: String,
        headImage: String?,
        headImageThumb: String?,
        title: String,
    )


    @Query("UPDATE session SET sendNickName = :sendNickName WHERE currentUserId = :currentUserId AND targetId = :sessionId")
    fun updateSessionSendNickName(currentUserId: String, sessionId: String, sendNickName: String)


    /**
     * Changes every session of this user whose last message came from lastMessageUserId, whatever
     * its targetId.
     */
    @Query("UPDATE session SET sendNickName = :sendNickName WHERE currentUserId = :currentUserId AND lastMessageUserId = :lastMessageUserId")
    fun updateSessionSendNickNameByLastMessageUserId(currentUserId: String, lastMessageUserId: String, sendNickName: String)


    /**
     * Looks up each (currentUserId, targetId) to split the list into new and existing sessions.
     * New ones are inserted whole, while existing ones get only isDnd, sessionTitle, headImage,
     * headImageThumb and deleted overwritten. For example, a stored row with unreadCount 5 and an
     * incoming one with unreadCount 0 and title "A" ends with unreadCount 5 and title "A".
     */
    suspend fun batchInsertOrUpdatePartial(list: List<SessionEntity>){
        val batchInsertItemList = mutableListOf<SessionEntity>()
        val batchUpdateItemList = mutableListOf<SessionEntity>()

        list.forEach {
            // This lookup includes soft-deleted rows, so a deleted session counts as existing and
            // takes its deleted value from the incoming item.
            val sessionEntity = getSessionByTargetId(it.currentUserId.toString(), it.targetId)
            if(sessionEntity == null){
                //直接入库
                batchInsertItemList.add(it)

            }else{
                batchUpdateItemList.add(it)
            }
        }

        if(batchInsertItemList.isNotEmpty()){
            insertOrReplaceAll(batchInsertItemList)
        }
        if(batchUpdateItemList.isNotEmpty()){
            //更新 头像相关，会话标题
            val map = batchUpdateItemList.map {
                // The row is read again so the copy starts from its current stored values.
                val sessionEntity = getSessionByTargetId(it.currentUserId.toString(), it.targetId)
                if(sessionEntity != null){
                    //更新 头像字段 isDnd 会话标题 deleted
                    return@map sessionEntity.copy(
                        currentUserId = it.currentUserId,
                        targetId = it.targetId,
                        isDnd = it.isDnd,
                        sessionTitle = it.sessionTitle,
                        headImage = it.headImage,
                        headImageThumb = it.headImageThumb,
                        deleted = it.deleted,
                    )
                }else{
                    // If the row has disappeared since the first lookup, the incoming entity goes
                    // to updateAll unchanged, which writes nothing when no row has its primary
                    // key.
                    return@map it
                }
            }
            if(map.isNotEmpty()){
                updateAll(map)
            }

        }
    }
}
