package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

/** The body of forget/password: the SMS code, the new password twice and the phone. */
@Keep
data class ForgetPasswordBean(
    var code: String,
    var confirmPassword: String,
    var password: String,
    var phone: String
)
