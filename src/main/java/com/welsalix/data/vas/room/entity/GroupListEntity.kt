/*
 * Describes one row of the Room table groups_chat_list, holding a group chat's settings and flags
 * keyed by the non-null id. Every other field is nullable with a default, so a row can be built
 * from id alone.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "groups_chat_list")
data class GroupListEntity(
    var createdBy: String? = null,
    var createdTime: String? = null,
    var dissolve: Boolean? = false,
    var headImage: String? = null,
    var headImageThumb: String? = null,
    @PrimaryKey
    var id: Long,
    var inviteAudit: Boolean? = false,
    var isAllowAddFriend: Boolean? = false,
    var isBanned: Boolean? = false,
    var isDnd: Boolean? = false,
    var isMuted: Boolean? = false,
    var targetId: String? = null,
    var name: String? = null,
    var notice: String? = null,
    var ownerId: Long? = -1,
    var quit: Boolean? = false,
    var reason: String? = null,
    var remarkGroupName: String? = null,
    var remarkNickName: String? = null,
    var showGroupName: String? = null,
    var showNickName: String? = null,
    var switchInvite: Boolean? = false,
    var tipsInfoSwitch: Boolean? = false,
    var topMessage: TopMessage? = null,
    var updatedBy: String? = null,
    var currentUserId: String? = null,
    var updatedTime: String? = null
)
