/*
 * Forwards member lists to initGroupMembers only while isObserve is true; otherwise they are
 * ignored.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.room.entity.GroupMembersEntity

internal inline fun ChatGroupInfoActivity.initGroupMembersIfObserving(list: List<GroupMembersEntity>) {
    if (isObserve) {
        initGroupMembers(list)
    }
}
