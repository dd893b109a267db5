/*
 * Holds one user's profile as a mutable data class, so equals, hashCode, copy and toString all
 * follow its fields; every parameter has a default, so it can be built with no arguments.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class. The first block of fields accepts
 * null despite its defaults (id starts at -1), while the last six flags never hold null.
 */
@Keep
data class UserSelfModelBean(
    var email: String ?= null,
    var roleKey: String ?= null,
    var headImage: String ?= null,
    var headImageThumb: String ?= null,
    var id: Long ?= -1,
    var isBanned: Boolean ?= false,
    var isInBlacklist: Boolean ?= false,
    var isManualApprove: Boolean ?= false,
    var nickName: String ?= null,
    var online: Boolean ?= false,
    var phone: String ?= null,
    var reason: String ?= null,
    var sex: Int ?= 0,
    var signature: String ?= null,
    var status: Int ?= 0,
    var type: Int ?= 0,
    var userName: String ?= null,
    var uniqueId: String ?= null,
    var msgRemindFlag: Int ?= 0,
    var searchFlag: Int ?= 0,

    var isSelfAlreadySend: Boolean = false,
    var isFriend: Boolean = false,
    var deleted: Boolean = false,
    var isChecked: Boolean = false,
    var enableRealName: Boolean = false,
    var isRealName: Int = 0

)
