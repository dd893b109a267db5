/*
 * Stores three per-user counters, privateMinId, groupMinId and systemMinId, in message_num, one
 * row per userId. Each single-column writer rebuilds the whole row with INSERT OR REPLACE. It
 * fills the columns it does not set from the existing row via subqueries, falling back to -1 when
 * no row exists. The increment writers add 1 to the current value, treating a missing row as 0.
 * Reads return the nullable entity, a Flow of the entity or of one column, or a primitive long.
 */
package com.welsalix.data.vas.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welsalix.data.vas.room.entity.MessageNumEntity;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Worked trace for a user 7 with no row: upsertGroupMinId(7, 40) stores (7, -1, 40, -1). A later
 * incrementPrivateMinId(7) finds privateMinId -1, so it stores -1 + 1 = 0 and keeps groupMinId 40
 * and systemMinId -1. Only a missing row, not a -1 value, starts the increment at 1.
 */
@Dao
public interface MessageNumDao {
    // 1. 插入或替换新用户记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(@NotNull MessageNumEntity messageNumEntity);

    // 2. 根据UserId查询（返回Entity或null）
    @Query("SELECT * FROM message_num WHERE userId = :userId")
    @Nullable
    MessageNumEntity getMessageNumByUserId(long userId);

    // 3. 单独更新privateMinId
    @Query("""
    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId) 
    VALUES (
        :userId, 
        :privateMinId,
        COALESCE((SELECT groupMinId FROM message_num WHERE userId = :userId), -1),
        COALESCE((SELECT systemMinId FROM message_num WHERE userId = :userId), -1)
    )
""")
    void upsertPrivateMinId(long userId, long privateMinId);

    // 4. 单独更新groupMinId
    @Query("""
    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId) 
    VALUES (
        :userId, 
        COALESCE((SELECT privateMinId FROM message_num WHERE userId = :userId), -1),
        :groupMinId,
        COALESCE((SELECT systemMinId FROM message_num WHERE userId = :userId), -1)
    )
""")
    void upsertGroupMinId(long userId, long groupMinId);

    // 5. 单独更新systemMinId
    @Query("""
    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId) 
    VALUES (
        :userId, 
        COALESCE((SELECT privateMinId FROM message_num WHERE userId = :userId), -1),
        COALESCE((SELECT groupMinId FROM message_num WHERE userId = :userId), -1),
        :systemMinId
    )
""")
    void upsertSystemMinId(long userId, long systemMinId);


    // 6. privateMinId自增（无记录时为1）
    @Query("""
    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId) 
    VALUES (
        :userId, 
        COALESCE((SELECT privateMinId FROM message_num WHERE userId = :userId), 0) + 1,
        COALESCE((SELECT groupMinId FROM message_num WHERE userId = :userId), -1),
        COALESCE((SELECT systemMinId FROM message_num WHERE userId = :userId), -1)
    )
""")
    void incrementPrivateMinId(long userId);

    // 6. groupMinId自增（无记录时为1）
    @Query("""
    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId) 
    VALUES (
        :userId, 
        COALESCE((SELECT privateMinId FROM message_num WHERE userId = :userId), -1) ,
        COALESCE((SELECT groupMinId FROM message_num WHERE userId = :userId), 0)+ 1,
        COALESCE((SELECT systemMinId FROM message_num WHERE userId = :userId), -1)
    )
""")
    void incrementGroupMinId(long userId);

    // 7. 观察MessageNumEntity，检测其内部字段的变化
    @Query("SELECT * FROM message_num WHERE userId = :userId")
    @NotNull
    Flow<MessageNumEntity> observeMessageNumByUserId(long userId);

    // 8. 只观察privateMinId的变化
    @Query("SELECT privateMinId FROM message_num WHERE userId = :userId")
    @NotNull
    Flow<Long> observePrivateMinIdByUserId(long userId);

    // 9. 只观察groupMinId的变化
    @Query("SELECT groupMinId FROM message_num WHERE userId = :userId")
    @NotNull
    Flow<Long> observeGroupMinIdByUserId(long userId);

    // 10. 只观察systemMinId的变化
    @Query("SELECT systemMinId FROM message_num WHERE userId = :userId")
    @NotNull
    Flow<Long>  observeSystemMinIdByUserId(long userId);

    // 11. 根据用户id删除数据
    @Query("DELETE FROM message_num WHERE userId = :userId")
    void deleteByUserId(long userId);

    /**
     * COALESCE only replaces a NULL stored in an existing row with 0. The -1 written by the
     * upserts for untouched columns is returned unchanged as -1.
     */
    @Query("SELECT COALESCE(privateMinId, 0) FROM message_num WHERE userId = :userId")
    long getPrivateMinIdByUserId(long userId);
    /**
     * Same rule as getPrivateMinIdByUserId: a NULL groupMinId reads as 0, while a stored -1 reads
     * as -1.
     */
    @Query("SELECT COALESCE(groupMinId, 0) FROM message_num WHERE userId = :userId")
    long getGroupMinIdByUserId(long userId);
    /**
     * Same rule for systemMinId. Among the writers here, only upsertSystemMinId and
     * insertOrReplace set this column; every other writer copies it across or defaults it to -1.
     */
    @Query("SELECT COALESCE(systemMinId, 0) FROM message_num WHERE userId = :userId")
    long getSystemMinIdByUserId(long userId);

}
