/*
 * Holds a phone number, id and code, all nullable and null by default.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

@Keep
data class SmsCodeBean(
    var phone: String? = null,
    var id: String? = null,
    var code: String? = null
)
