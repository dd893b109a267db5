/*
 * Declares the Room access for the system table. One method returns a Flow that re-emits a single
 * account's system messages whenever the table changes. The other inserts a message and overwrites
 * any row that has the same key.
 */
package com.welsalix.data.vas.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.welsalix.data.vas.room.entity.SystemEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface SystemDao {

    // 按发送时间从旧到新，列表滚到最后一条即最新
    @Query("SELECT * FROM system WHERE currentUserId = :currentUserId ORDER BY sendTime ASC")
    fun observeAllSystemsByUserId(currentUserId: Long): Flow<List<SystemEntity>>

    // targetNo 相同的系统消息（重复推送）替换旧行
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSystem(system: SystemEntity)
}
