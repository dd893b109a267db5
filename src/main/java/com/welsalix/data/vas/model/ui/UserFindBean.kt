package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

/**
 * 查找用户
 */
@Keep
data class UserFindBean(
    var email: String? = null,
    var headImage: String? = null,
    var headImageThumb: String? = null,
    var id: Long,
    var isBanned: Boolean? = false,
    var isInBlacklist: Boolean? = false,
    var isManualApprove: Boolean? = false,
    var nickName: String? = null,
    var uniqueId: String? = null,
    var online: Boolean? = false,
    var phone: String? = null,
    var reason: String? = null,
    var sex: Int? = null,
    var signature: String? = null,
    var status: Int? = null,
    var type: Int? = null,
    var userName: String? = null,
)
