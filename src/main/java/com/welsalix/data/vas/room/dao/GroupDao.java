/*
 * Declares Room queries over the groups table: lookups, keyword search, replacing inserts and
 * deletes, plus one lookup offered as a Flow that re-runs when the table changes.
 */
package com.welsalix.data.vas.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalix.data.vas.room.entity.GroupEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 群聊信息 DAO
 */
@Dao
public interface GroupDao {
    @Query("SELECT * FROM groups")
    @NotNull
    List<GroupEntity> getAllGroups();

    /**
     * Active means both quit and dissolve are 0; rows where either one is nonzero are left out.
     */
    @Query("SELECT * FROM groups WHERE quit = 0 AND dissolve = 0")
    @NotNull
    List<GroupEntity> getActiveGroups();

    @Query("SELECT * FROM groups WHERE id = :groupId")
    @Nullable
    GroupEntity getGroupById(@NotNull String groupId);

    @Query("SELECT * FROM groups WHERE id = :groupId")
    @NotNull
    Flow<GroupEntity> observeGroupById(@NotNull String groupId);

    /**
     * REPLACE deletes any existing row whose key clashes and then inserts the new one, so
     * inserting a group again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(@NotNull GroupEntity group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroups(@NotNull List<GroupEntity> groups);

    @Update
    void updateGroup(@NotNull GroupEntity group);

    @Query("DELETE FROM groups WHERE id = :groupId")
    void deleteGroupById(@NotNull String groupId);

    @Query("DELETE FROM groups")
    void clearAllGroups();

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in name or
     * remarkGroupName, and any % or _ inside it acts as a wildcard; an empty keyword matches every
     * non-NULL value.
     */
    @Query("SELECT * FROM groups WHERE name LIKE '%' || :keyword || '%' OR remarkGroupName LIKE '%' || :keyword || '%'")
    @NotNull
    List<GroupEntity> searchGroups(@NotNull String keyword);
}
