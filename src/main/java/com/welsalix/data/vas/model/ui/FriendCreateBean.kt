package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

/**
 * 好友申请：对方 id 与附言
 */
@Keep
data class FriendCreateBean(
    var friendId: Long? = null,
    var remark: String = ""
)
