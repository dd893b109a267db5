/*
 * Pairs a user id with a searchFlag value; both are nullable and default to -1 and 0.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class UserUpdateSearchFlag(
    var id: Long? = -1,
    var searchFlag: Int? = 0
)
