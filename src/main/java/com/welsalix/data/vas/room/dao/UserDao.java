/*
 * Keeps each account's local copy of user records in the users table. Every query here filters on
 * currentUserId, so one database can hold rows for several accounts without mixing them. Most
 * reads come in two forms: a blocking call that returns a snapshot, and a Flow that Room re-emits
 * when the users table changes. Removal is usually a soft delete that sets deleted = 1;
 * restoreDeletedUser sets it back to 0, and deleteUser removes the row for good. Queries marked
 * "active", the friend queries and isFriend only match rows with deleted = 0.
 */
package com.welsalix.data.vas.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalix.data.vas.room.entity.UserEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserDao {

    // 插入或替换一条用户
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceUser(@NotNull UserEntity user);

    // 插入多条用户（替换策略）  批量
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceUserAll(@NotNull List<UserEntity> users);

    // 更新一条用户信息
    @Update
    void updateUser(@NotNull UserEntity user);

    // 插入一条用户，如果已经存在则忽略
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertUser(@NotNull UserEntity user);

    // 逻辑删除指定用户ID的用户，设置 deleted = 1
    @Query("UPDATE users SET deleted = 1 WHERE currentUserId = :currentUserId AND id = :userId")
    int logicDeleteUser(@NotNull String currentUserId, @NotNull String userId);

    // 批量逻辑删除用户
    @Query("UPDATE users SET deleted = 1 WHERE currentUserId = :currentUserId AND id IN (:userIds)")
    int logicDeleteUsers(@NotNull String currentUserId, @NotNull List<String> userIds);

    // 物理删除指定用户ID的用户
    @Query("DELETE FROM users WHERE currentUserId = :currentUserId AND id = :userId")
    int deleteUser(@NotNull String currentUserId, @NotNull String userId);

    // 恢复已删除的用户
    @Query("UPDATE users SET deleted = 0 WHERE currentUserId = :currentUserId AND id = :userId")
    int restoreDeletedUser(@NotNull String currentUserId, @NotNull String userId);

    // 获取所有用户（包括删除的）
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId")
    List<UserEntity> getAllUsers(@NotNull String currentUserId);

    // 获取所有用户（包括删除的）
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId ")
    Flow<List<UserEntity>> observeGetAllUsers(@NotNull String currentUserId);

    // 获取所有未删除的用户
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND deleted = 0")
    List<UserEntity> getActiveUsers(@NotNull String currentUserId);

    // 获取所有未删除的用户
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND deleted = 0")
    Flow<List<UserEntity>> observeActiveUsers(@NotNull String currentUserId);

    // 指定用户
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND id = :targetUserId AND deleted = 0")
    Flow<UserEntity> observeActiveUserById(@NotNull String currentUserId, @NotNull String targetUserId);

    // 获取所有未删除的人 除了自己
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND deleted = 0 AND id != :currentUserId")
    Flow<List<UserEntity>> observeActiveUsersNoMe(@NotNull String currentUserId);

    // 观察联系人
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND deleted = 0 AND isManualApprove = 0 AND id != :currentUserId")
    Flow<List<UserEntity>> observeActiveAndManualApproveUsers(@NotNull String currentUserId);

    // 获取所有未被加入黑名单的用户
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND deleted = 0 AND isInBlacklist = 0")
    List<UserEntity> getNonBlacklistedActiveUsers(@NotNull String currentUserId);

    // 获取所有未被加入黑名单的用户
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND deleted = 0 AND isInBlacklist = 0")
    Flow<List<UserEntity>> observeNonBlacklistedActiveUsers(@NotNull String currentUserId);

    // 查询指定用户的备注名
    @Nullable
    @Query("SELECT remarkNickName FROM users WHERE currentUserId = :currentUserId AND id = :userId")
    String getRemarkNickName(@NotNull String currentUserId, @NotNull String userId);

    // 更新用户的备注名
    @Query("UPDATE users SET remarkNickName = :remarkNickName WHERE currentUserId = :currentUserId AND id = :userId")
    int updateRemarkNickName(@NotNull String currentUserId, @NotNull String userId, @NotNull String remarkNickName);

    // 查询用户信息，包括备注昵称
    @Nullable
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND id = :userId")
    UserEntity getUserWithRemarkNickName(@NotNull String currentUserId, @NotNull String userId);

    // 根据 ID 查找用户
    @Nullable
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND id = :userId ")
    UserEntity getUserById(@NotNull String currentUserId, @NotNull String userId);

    // 根据 ID 查找未被删除的用户
    @Nullable
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND id = :userId AND deleted = 0")
    UserEntity getUserDeletedById(@NotNull String currentUserId, @NotNull String userId);

    // 根据 ID 观察用户（包括删除的）
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND id = :targetUserId")
    Flow<UserEntity> observeUserById(@NotNull String currentUserId, @NotNull String targetUserId);

    // 根据在线状态列出所有的用户
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND online = :status")
    Flow<List<UserEntity>> getUserByOnlineStatus(@NotNull String currentUserId, int status);

    // 根据 昵称查找用户
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND nickName LIKE :name")
    List<UserEntity> searchUsersByNickName(@NotNull String currentUserId, @NotNull String name);

    // 判断某个用户是否为好友
    @Query("SELECT EXISTS(SELECT 1 FROM users WHERE currentUserId = :currentUserId AND id = :targetUserId AND deleted = 0)")
    boolean isFriend(@NotNull String currentUserId, @NotNull String targetUserId);

    // 判断某个用户是否为好友
    @NotNull
    @Query("SELECT EXISTS(SELECT 1 FROM users WHERE currentUserId = :currentUserId AND id = :targetUserId AND deleted = 0)")
    Flow<Boolean> observeIsFriend(@NotNull String currentUserId, @NotNull String targetUserId);

    // 查询黑名单状态
    @NotNull
    @Query("SELECT isInBlacklist FROM users WHERE currentUserId = :currentUserId AND id = :userId")
    Flow<Boolean> observeBlacklistStatus(@NotNull String currentUserId, @NotNull String userId);

    // 查询黑名单状态
    @Nullable
    @Query("SELECT isInBlacklist FROM users WHERE currentUserId = :currentUserId AND id = :userId")
    Boolean getBlacklistStatus(@NotNull String currentUserId, @NotNull String userId);


    // 更新指定人的黑名单状态
    @Query("UPDATE users SET isInBlacklist = :isBlacklisted WHERE currentUserId = :currentUserId AND id = :userId")
    int updateBlacklistStatus(@NotNull String currentUserId, @NotNull String userId, boolean isBlacklisted);

    // 查询指定用户的免打扰状态
    @Nullable
    @Query("SELECT isDnd FROM users WHERE currentUserId = :currentUserId AND id = :userId")
    Boolean getDoNotDisturbStatus(@NotNull String currentUserId, @NotNull String userId);

    // 查询指定用户的免打扰状态
    @NotNull
    @Query("SELECT isDnd FROM users WHERE currentUserId = :currentUserId AND id = :userId")
    Flow<Boolean> observeDoNotDisturbStatus(@NotNull String currentUserId, @NotNull String userId);

    // 更新指定人的免打扰状态
    @Query("UPDATE users SET isDnd = :isDnd WHERE currentUserId = :currentUserId AND id = :userId")
    int updateDoNotDisturbStatus(@NotNull String currentUserId, @NotNull String userId, boolean isDnd);

    // 查询所有在线的好友
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND online = 1 AND deleted = 0")
    Flow<List<UserEntity>> observeOnlineFriends(@NotNull String currentUserId);

    // 查询所有离线的好友
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND online = 0 AND deleted = 0")
    Flow<List<UserEntity>> observeOfflineFriends(@NotNull String currentUserId);

    // 查询所有在线的好友
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND online = 1 AND deleted = 0")
    List<UserEntity> getOnlineFriends(@NotNull String currentUserId);

    // 查询所有离线的好友
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND online = 0 AND deleted = 0")
    List<UserEntity> getOfflineFriends(@NotNull String currentUserId);

    // 查询所有未删除的好友【除了自己】
    @NotNull
    @Query("SELECT * FROM users WHERE currentUserId = :currentUserId AND id != :currentUserId AND deleted = 0")
    List<UserEntity> getAllFriendsExceptSelf(@NotNull String currentUserId);

    // 更新用户的在线状态
    @Query("UPDATE users SET online = :online WHERE currentUserId = :currentUserId AND id = :userId")
    int updateUserOnlineStatus(@NotNull String currentUserId, @NotNull String userId, int online);


}
