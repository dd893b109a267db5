/*
 * Carries one group's fields as a mutable data class, so equals, hashCode and copy cover every
 * field listed; all are non-null, and topMessage is typed Any.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep

@Keep
data class GroupFindEntity(
        var createdBy: String,
        var createdTime: String,
        var dissolve: Boolean,
        var headImage: String,
        var headImageThumb: String,
        var id: Long,
        var inviteAudit: Boolean,
        var isAllowAddFriend: Boolean,
        var isBanned: Boolean,
        var isDnd: Boolean,
        var isMuted: Boolean,
        var name: String,
        var notice: String,
        var ownerId: Long,
        var quit: Boolean,
        var reason: String,
        var remarkGroupName: String,
        var remarkNickName: String,
        var showGroupName: String,
        var showNickName: String,
        var switchInvite: Boolean,
        var tipsInfoSwitch: Boolean,
        var topMessage: Any,
        var updatedBy: String,
        var updatedTime: String
)
