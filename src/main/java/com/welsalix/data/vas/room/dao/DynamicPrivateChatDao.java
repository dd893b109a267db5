/*
 * Declares the private-chat data access contract, in which nearly every operation runs a SQL
 * statement that the caller builds and passes in as a SupportSQLiteQuery, so the caller decides
 * the table, filters and ordering. Room supplies the implementation, and the two Flow methods are
 * tied to the PrivateChatEntity table so their queries re-run when it changes.
 */
package com.welsalix.data.vas.room.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.welsalix.data.vas.room.entity.PrivateChatEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 私聊消息 DAO
 */
@Dao
public interface DynamicPrivateChatDao {

    /**
     * observedEntities tells Room which table to watch, because Room cannot read the table from a
     * raw query; without it this Flow would not re-emit.
     */
    @RawQuery(observedEntities = PrivateChatEntity.class)
    @NotNull
    Flow<List<PrivateChatEntity>> observeChatsBetweenUsers(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<PrivateChatEntity> getChatsBetweenUsers(@NotNull SupportSQLiteQuery query);

    /**
     * 获取私聊消息通过id
     */
    @RawQuery
    @Nullable
    PrivateChatEntity getPrivateChatById(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int deletePrivateChatById(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<PrivateChatEntity> getLatestChatsForUser(@NotNull SupportSQLiteQuery query);

    @RawQuery(observedEntities = PrivateChatEntity.class)
    @NotNull
    Flow<Integer> observeUnreadCount(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int getUnreadCount(@NotNull SupportSQLiteQuery query);

    /**
     * The only fixed query: SELECT 1 touches no table and returns 1.
     */
    @Query("SELECT 1")
    int invalidate();

    @RawQuery
    int isMessageExists(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int markMessagesAsRead(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int updatePrivateChat(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int insertPrivateChats(@NotNull SupportSQLiteQuery query);

    @NotNull
    @RawQuery
    List<PrivateChatEntity> searchChats(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int insertPrivateChat(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int clearUnreadCount(@NotNull SupportSQLiteQuery query);

    /**
     * 清空两人之间的私聊消息
     */
    @RawQuery
    int clearChatsBetweenUsers(@NotNull SupportSQLiteQuery query);
}
