/*
 * Carries the same two settings as a non-null boolean and numeric group id.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class SetEachOtherFriendBean(
    var isAllowAddFriend: Boolean,
    var groupId: Long
)
