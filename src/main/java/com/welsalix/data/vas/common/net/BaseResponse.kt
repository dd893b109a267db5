package com.welsalix.data.vas.common.net

import androidx.annotation.Keep

/** The envelope of every REST answer: code 200 with data is a success, else msg (or message) says why. */
@Keep
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T?,
    val message: String,
)
