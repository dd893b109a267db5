/*
 * Declares Room entry points that run caller-built SupportSQLiteQuery objects: the table name, SQL
 * text and bound arguments all come from the caller, and Room only executes them and maps the
 * result. The declared return type decides that mapping, with GroupEntity rows for the list and
 * single-row reads, Flows for the two observers, and plain numbers for the rest.
 */
package com.welsalix.data.vas.room.dao;

import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.welsalix.data.vas.room.entity.GroupEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 群聊消息 DAO：每个群一张表，SQL 由 GroupChatSqlBuilder 构建。
 */
@Dao
public interface DynamicGroupChatDao {

    /**
     * No SQL lives here, so the statement and every argument must already be complete and bound
     * inside query when it is passed in.
     */
    @RawQuery
    long insertGroup(@NotNull SupportSQLiteQuery query);

    @RawQuery
    long insertOrReplaceGroup(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int getUnreadCount(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int updateGroup(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<GroupEntity> getGroups(@NotNull SupportSQLiteQuery query);

    /**
     * Nullable, so a query that matches no row yields null instead of throwing.
     */
    @RawQuery
    @Nullable
    GroupEntity getGroupById(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int clearGroupUnreadCount(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int deleteGroupById(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int insertGroups(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<GroupEntity> searchChats(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<GroupEntity> getPagedGroupChats(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int markAsRead(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int isMessageExists(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<GroupEntity> getAtMeMessages(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<GroupEntity> getLatestGroupChats(@NotNull SupportSQLiteQuery query);

    @RawQuery
    @NotNull
    List<GroupEntity> getGroupChatsByTimeRange(@NotNull SupportSQLiteQuery query);

    /**
     * observedEntities ties this Flow to the table Room maps GroupEntity to, so Room re-runs query
     * and emits again when that table is reported changed.
     */
    @RawQuery(observedEntities = GroupEntity.class)
    @NotNull
    Flow<List<GroupEntity>> observeGroups(@NotNull SupportSQLiteQuery query);

    @RawQuery(observedEntities = GroupEntity.class)
    @NotNull
    Flow<Integer> observeUnreadCount(@NotNull SupportSQLiteQuery query);

    @RawQuery
    int clearGroupChats(@NotNull SupportSQLiteQuery query);
}
