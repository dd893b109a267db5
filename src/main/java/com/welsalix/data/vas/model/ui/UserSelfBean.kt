package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

/**
 * 自己的用户信息
 */
@Keep
data class UserSelfBean(
    var userName: String? = null,
    var nickName: String? = null
)
