/*
 * Serializable file message data holding a name, a size defaulting to -1, and a url, all nullable.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ImFileMessageBean(
    val name: String? = null,
    val size: Long? = -1,
    val url: String? = null,
) : Serializable
