/*
 * Holds one group join audit; only auditReason is nullable, defaulting to null.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep

@Keep
data class GroupJoinAuditBean(
        var auditReason: String?=null,
        var auditStatus: Int,
        var groupId: Long,
        var id: Long
)
