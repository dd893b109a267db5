/*
 * Describes one friend's profile, online flags and do-not-disturb state. Id is the only field with
 * no default, so every construction must pass it.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

@Keep
data class FriendFindBean(
    var deleted:Boolean? = false,
    var headImage:String? = null,
    var id:Long,
    var isDnd:Boolean? = false,
    var nickName:String? = null,
    var online:Boolean? = false,
    var onlineApp:Boolean? = false,
    var onlineWeb:Boolean? = false,
    var remarkNickName:String? = null,
    var showNickName:String? = null,
)
