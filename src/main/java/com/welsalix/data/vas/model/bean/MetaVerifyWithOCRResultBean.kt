/*
 * Result with an Int code, a Boolean data flag and a message.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MetaVerifyWithOCRResultBean(
    val code: Int,
    val data: Boolean,
    val msg: String
) : Serializable
