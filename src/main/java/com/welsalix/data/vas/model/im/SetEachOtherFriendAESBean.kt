/*
 * Carries the friend-adding setting and group id, both as non-null strings.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class SetEachOtherFriendAESBean(
    var isAllowAddFriend: String,
    var groupId: String,
)
