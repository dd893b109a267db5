/*
 * Holds access and refresh tokens, each paired with its own Int expiry.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class LoginPasswordModelBean(
    val accessToken: String,
    val accessTokenExpiresIn:  Int,
    val refreshToken: String,
    val refreshTokenExpiresIn: Int,
)
