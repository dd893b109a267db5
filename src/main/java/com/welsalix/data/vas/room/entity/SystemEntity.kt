/*
 * Defines a row of the Room table named system: a titled, timed notice with a cover URL, status,
 * read flag and current user id.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by targetNo, not id, so two rows with the same targetNo clash. The nullable
 * numbers default to -1.
 */
@Keep
@Entity(tableName = "system")
data class SystemEntity(
    var id: Long,
    var currentUserId: Long? = -1,
    var intro: String? = null,
    var sendTime: Long? = -1,
    var seqNo: Long? = -1,
    @PrimaryKey
    var targetNo: String,
    var status: Int? = -1,
    var title: String? = null,
    var type: String? = null,
    var isRead: Boolean? = false,
    var coverUrl: String? = null
)
