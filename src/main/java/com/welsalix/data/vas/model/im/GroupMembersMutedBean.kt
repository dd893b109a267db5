package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

//设置多个成员禁言
@Keep
data class GroupMembersMutedBean (
    /**
     * 是否禁言
     */
    var isMuted: Boolean,
    /**
     * 所有用户的用户id
     */
    var userIds: List<Long>,
    /**
     * 群id
     */
    var groupId: Long
)
