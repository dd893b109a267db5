/*
 * Stores, per userId, the lowest message id for private, group and system chats, each defaulting
 * to 0.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "message_num")
data class MessageNumEntity(
    @PrimaryKey
    var userId: Long,
    var privateMinId: Long = 0L,
    var groupMinId: Long = 0L,
    var systemMinId: Long = 0L
)
