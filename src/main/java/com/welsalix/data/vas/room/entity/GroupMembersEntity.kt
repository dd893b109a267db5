/*
 * Room entity for the group_members table, one row per member keyed by the string id, holding
 * member flags, display and remark names and the user and group ids. Room cannot use the primary
 * constructor because some of its parameters are @Ignore, so rows are built through the
 * 14-argument secondary constructor. That constructor sets imageType to -1 and isChecked and
 * isSelected to false. These UI-only values and role therefore reset whenever a member is
 * reloaded.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "group_members")
data class GroupMembersEntity(
    var headImage: String? = null,
    var isManager: Boolean? = false,
    var isOwner: Boolean? = false,
    var isMuted: Boolean? = false,//禁言中
    var online: Boolean? = false,
    var quit: Boolean? = false,
    var remarkGroupName: String? = null,
    var remarkNickName: String? = null,
    var showGroupName: String? = null,
    var showNickName: String? = null,
    var userId: Long? = -1L,
    var groupId: Long? = -1L,
    var targetId: String? = null,
    @PrimaryKey
    var id: String = "",
    @Ignore
    var imageType: Int? = -1,
    @Ignore
    var isChecked: Boolean = false,
    @Ignore
    var isSelected: Boolean = false
) {
    // Constructor without the ignored, non-persisted fields
    constructor(
        headImage: String?,
        isManager: Boolean?,
        isOwner: Boolean?,
        isMuted: Boolean?,
        online: Boolean?,
        quit: Boolean?,
        remarkGroupName: String?,
        remarkNickName: String?,
        showGroupName: String?,
        showNickName: String?,
        userId: Long?,
        groupId: Long?,
        targetId: String?,
        id: String
    ) : this(
        headImage, isManager, isOwner, isMuted, online, quit, remarkGroupName, remarkNickName,
        showGroupName, showNickName, userId, groupId, targetId, id, -1, false, false
    )

    @Ignore
    constructor() : this(null, false, false, false, false, false, null, null, null, null, -1, -1L, "", "")

    // 群资料页成员格子里的操作项（ApplyGroupMembers）：nickname 即 showNickName，state 即 imageType（0..3），role "-1" 标记操作项
    var nickname: String? get() = showNickName; set(value) { showNickName = value }
    /**
     * Aliases imageType, so a state set here is not stored and reads -1 after reload.
     */
    var state: Int? get() = imageType; set(value) { imageType = value }
    /**
     * Not a column, so a member read from the database always has it null.
     */
    @Ignore
    var role: String? = null
}
