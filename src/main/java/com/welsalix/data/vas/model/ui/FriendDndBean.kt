/*
 * Pairs a friend id with a do-not-disturb flag that defaults to false.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

@Keep
data class FriendDndBean(
    var friendId:Long? = null,
    var isDnd:Boolean? = false
)
