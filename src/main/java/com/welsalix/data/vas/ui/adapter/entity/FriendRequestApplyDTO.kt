/*
 * Carries a friend request's source, add type, friend id and remark as strings, each defaulting to
 * empty.
 */
package com.welsalix.data.vas.ui.adapter.entity

import androidx.annotation.Keep

@Keep
data class FriendRequestApplyDTO(
    var source: String = "",
    var addType: String = "",
    var friendId: String = "",
    var remark: String = ""
)
