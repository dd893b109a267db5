/*
 * Reads and writes group membership rows in the group_members table through Room, keyed by the
 * group's targetId and the member's userId. Leaving a group is usually recorded by setting the
 * quit flag rather than deleting the row. About half of the reads filter on quit = 0, while the
 * "All", "Invite" and single-user lookups also return members who have quit. Role flags (isOwner,
 * isManager) and isMuted are changed in bulk by UPDATE queries. The Flow variants re-emit whenever
 * group_members changes, so observers see those bulk updates without reloading.
 */
package com.welsalix.data.vas.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalix.data.vas.room.entity.GroupMembersEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room generates the implementation. The List and entity methods block the calling thread until
 * the query finishes, while the Flow methods run the query each time they are collected and again
 * after every change to group_members.
 */
@Dao
public interface GroupMembersDao {
    // 基础查询
    @Query("SELECT * FROM group_members")
    @NotNull
    List<GroupMembersEntity> getAllMembers();
    /**
     * Returns every row from every group, including members who have quit. It emits again after
     * each write to the table, including the bulk UPDATE and DELETE queries below.
     */
    @Query("SELECT * FROM group_members")
    @NotNull
    Flow<List<GroupMembersEntity>> observeAllMembers();
    // 基础DAO操作
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@NotNull List<GroupMembersEntity> members);
    /**
     * Matches the row by the entity's primary key and overwrites all of its columns. A member with
     * no stored row is not inserted, so use insert or insertAll for new members.
     */
    @Update
    void update(@NotNull GroupMembersEntity groupMember);
    /**
     * Removes only the row whose primary key matches the entity. Nothing happens if no such row
     * exists.
     */
    @Delete
    void delete(@NotNull GroupMembersEntity groupMember);
    /**
     * On a key conflict REPLACE deletes the stored row and inserts this entity. Local values such
     * as quit, isMuted or remarkNickName are therefore overwritten by whatever the passed entity
     * carries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull GroupMembersEntity member);
    //清空表
    @Query("DELETE FROM group_members")
    void clearAllMembers();
    // 2. 根据targetId查询未退出的成员
    @Query("SELECT * FROM group_members WHERE  targetId = :targetId AND quit = 0")
    @NotNull
    List<GroupMembersEntity> getMemberByTargetId(@NotNull String targetId);
    /**
     * Uses the same filter as getMemberByTargetId, which returns an empty list rather than null
     * when the group has no active members; getMemberByTargetAndQuitId also runs the identical
     * query.
     */
    @Query("SELECT * FROM group_members WHERE  targetId = :targetId AND quit = 0")
    @NotNull
    Flow<List<GroupMembersEntity>> observeMemberByTargetId(@NotNull String targetId);
    // 2. 根据targetId查询成员（不包括群主）
    @Query("SELECT * FROM group_members WHERE targetId = :targetId AND isOwner = 0 AND quit = 0")
    @NotNull
    List<GroupMembersEntity> getAllMembersNoOwner(@NotNull String targetId);
    // 2. 根据targetId查询所有成员（包括退出的）
    @Query("SELECT * FROM group_members WHERE  targetId = :targetId")
    @NotNull
    List<GroupMembersEntity> getMemberByTargetIdAll(@NotNull String targetId);

    // 2. 根据targetId查询未退出的成员（包括群主）
    @Query("SELECT * FROM group_members WHERE  targetId = :targetId AND quit = 0")
    @NotNull
    List<GroupMembersEntity> getMemberByTargetAndQuitId(@NotNull String targetId);

    /**
     * Does not filter on quit, so it also finds members who have left. It returns null when no row
     * matches. If more than one row matched, which one LIMIT 1 returns is unspecified because
     * there is no ORDER BY.
     */
    @Query("SELECT * FROM group_members WHERE userId = :userId AND targetId = :targetId LIMIT 1")
    @Nullable
    GroupMembersEntity getMemberByTargetAndUserId(@NotNull String targetId, @NotNull String userId);
    /**
     * Flow counterpart of getMemberByTargetAndUserId. It re-runs the single-row lookup after each
     * table change, so quit rows are emitted too.
     */
    @Query("SELECT * FROM group_members WHERE userId = :userId AND targetId = :targetId LIMIT 1")
    @NotNull Flow<GroupMembersEntity>  observeMemberByTargetAndUserId(@NotNull String targetId, @NotNull String userId);
    /**
     * Not scoped to a targetId and not filtered on quit. It returns online rows from every group,
     * so the same user can appear once per group.
     */
    @Query("SELECT * FROM group_members WHERE online = 1")
    @NotNull
    List<GroupMembersEntity> getOnlineMembers();


    // 3. 查询群主
    @Query("SELECT * FROM group_members WHERE isOwner = 1 AND targetId = :targetId AND quit = 0")
    @Nullable
    GroupMembersEntity getOwner(@NotNull String targetId);

    // 4. 查询管理员
    @Query("SELECT * FROM group_members WHERE isManager = 1 AND targetId = :targetId AND quit = 0")
    @NotNull
    List<GroupMembersEntity> getManagers(@NotNull String targetId);
    // 4. 查询除自己外的普通成员
    @Query("SELECT * FROM group_members WHERE userId != :myUserId AND targetId = :targetId  AND isOwner = 0 AND isManager = 0 AND quit = 0")
    @NotNull
    List<GroupMembersEntity> getMembersExceptMyself(@NotNull String myUserId, @NotNull String targetId);
    // 4. 查询除自己外的成员（包括退出的）
    @Query("SELECT * FROM group_members WHERE userId != :myUserId AND targetId = :targetId ")
    @NotNull
    List<GroupMembersEntity> getMembersExceptMyselfInvite(@NotNull String myUserId, @NotNull String targetId);
    /**
     * Flow counterpart of getMembersExceptMyselfInvite. It keeps owners, managers and members who
     * have quit, so callers wanting only active members must filter on quit themselves.
     */
    @Query("SELECT * FROM group_members WHERE userId != :myUserId AND targetId = :targetId")
    @NotNull Flow<List<GroupMembersEntity>> observeMembersExceptMyself(@NotNull String myUserId, @NotNull String targetId);
    // 4. 查询除自己外的成员（不包括退出的）
    @Query("SELECT * FROM group_members WHERE userId != :myUserId AND targetId = :targetId AND quit = 0")
    @NotNull
    List<GroupMembersEntity> getMembersExceptMyselfInviteQuit(@NotNull String myUserId, @NotNull String targetId);
    /**
     * The == is SQLite's equality operator, the same as =. The parameter order is (myUserId,
     * targetId), reversed from getMemberByTargetAndUserId. Quit rows are included, and it returns
     * null when the user has no row in that group.
     */
    @Query("SELECT * FROM group_members WHERE userId == :myUserId AND targetId = :targetId ")
    @Nullable
    GroupMembersEntity getMembersByUserId(@NotNull String myUserId, @NotNull String targetId);
    // 6. 全局单独静音/单独静言
    @Query("UPDATE group_members SET isMuted = :isMuted WHERE targetId = :targetId AND userId IN (:userIds)")
    void updateMuted(@NotNull String targetId, boolean isMuted, @NotNull List<String> userIds);
    // 6. 全局整体静音/解除整体静音
    @Query("UPDATE group_members SET isMuted = :isMuted WHERE targetId = :targetId AND isOwner = 0 AND isManager = 0")
    void updateAllMembersMuted(@NotNull String targetId, boolean isMuted);
    // 6. 获取静言人员
    @Query("SELECT * FROM group_members WHERE userId != :myUserId AND targetId = :targetId AND isMuted = 1 AND quit = 0")
    @NotNull
    List<GroupMembersEntity> getMuteMembersExceptMyself(@NotNull String myUserId, @NotNull String targetId);
    // 7. 更新管理权限
    @Query("UPDATE group_members SET isManager = :isManager WHERE targetId = :targetId AND userId IN (:userIds)")
    int updateManagers(@NotNull String targetId, @NotNull List<Long> userIds, boolean isManager);
    // 8. 更新群成员状态退出
    @Query("UPDATE group_members SET quit = :quit WHERE targetId = :targetId AND userId = :userId")
    void updateQuitStatus(@NotNull String targetId, @NotNull String userId, boolean quit);
    // 8. 更新群成员状态退出
    @Query("UPDATE group_members SET quit = :quit WHERE targetId = :targetId")
    void updateAllMembersQuitStatus(@NotNull String targetId,  boolean quit);
    // 8. 更新群成员状态退出
    @Query("UPDATE group_members SET quit = :quit WHERE targetId = :targetId AND userId IN (:userIds)")
    void batchUpdateQuitStatus(@NotNull String targetId, @NotNull List<String> userIds, boolean quit);
    // 8. 删除群成员数据
    @Query("DELETE FROM group_members WHERE targetId = :targetId AND userId IN (:userIds)")
    void deleteMultiple(@NotNull String targetId, @NotNull List<String> userIds);
    // 9. 查询是否是群主
    @Query("SELECT EXISTS(SELECT 1 FROM group_members WHERE isOwner = 1 AND targetId = :targetId AND quit = 0 AND userId = :userId)")
    boolean isOwner(@NotNull String targetId, @NotNull String userId);
    // 10. 查询是否是管理员
    @Query("SELECT EXISTS(SELECT 1 FROM group_members WHERE isManager = 1 AND targetId = :targetId AND quit = 0 AND userId = :userId)")
    boolean isManagers(@NotNull String targetId, @NotNull String userId);
    // 11. 更新备注
    @Query("UPDATE group_members SET remarkNickName = :remarkNickName WHERE targetId = :targetId AND userId = :userId")
    void updateRemarkNickName(@NotNull String targetId, @NotNull String userId, @Nullable String  remarkNickName);
}
