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
    // 资料页读取：备注名、账号、地区；master 为 0 或 1 时资料页显示好友栏
    val remarkNickName: String? = null,
    val account: String? = null,
    val region: String? = null,
    val master: Int? = null,
)
