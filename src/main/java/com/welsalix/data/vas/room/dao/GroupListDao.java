/*
 * Declares Room queries over groups_chat_list, whose rows are keyed by a long id: reads, a Flow of
 * all rows, inserts, an update and deletes.
 */
package com.welsalix.data.vas.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalix.data.vas.room.entity.GroupListEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupListDao {
    @Query("SELECT * FROM groups_chat_list")
    @NotNull
    List<GroupListEntity> getAllGroups();

    @Query("SELECT * FROM groups_chat_list WHERE id = :groupId")
    @Nullable
    GroupListEntity getGroupById(long groupId);

    @Query("SELECT * FROM groups_chat_list")
    @NotNull
    Flow<List<GroupListEntity>> observeAllGroups();

    @Insert
    void insert(@NotNull GroupListEntity group);

    /**
     * Under the default strategy, one clashing row aborts the whole batch.
     */
    @Insert
    void insertAll(@NotNull List<GroupListEntity> groups);

    @Update
    void update(@NotNull GroupListEntity group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceAll(@NotNull List<GroupListEntity> groups);

    @Query("DELETE FROM groups_chat_list")
    void clearAll();

    @Query("DELETE FROM groups_chat_list WHERE id = :groupId")
    void deleteById(long groupId);
}
