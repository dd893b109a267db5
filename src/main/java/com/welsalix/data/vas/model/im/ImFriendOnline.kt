package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

/**
 * 好友在线信息
 */
@Keep
data class ImFriendOnline(
    var userId: Long,
    var terminal: Int,
    var online: Boolean
)
