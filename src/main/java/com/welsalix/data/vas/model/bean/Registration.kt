/*
 * All flags are nullable Booleans defaulting to false; mode defaults to null and is reassignable.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class Registration(
    val enabled:Boolean? = false,
    val enableLogin:Boolean? = false,
    var mode: List<String>? = null,
    val enableVideo:Boolean? = false,
    val enableAudio:Boolean? = false)
