/*
 * Mutable pair of old and new password strings, both null by default.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class ModifyPwdBean(
    var oldPassword: String? = null,
    var newPassword: String? = null
)
