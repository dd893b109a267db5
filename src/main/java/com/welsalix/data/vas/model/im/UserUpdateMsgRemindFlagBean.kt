/*
 * Pairs an id with a remind flag, defaulting to -1 and 0, not null.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class UserUpdateMsgRemindFlagBean(
    var id: Long? = -1,
    var msgRemindFlag: Int? = 0,
)
