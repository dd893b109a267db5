/*
 * Holds optional cover and video URLs; either may be null.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class ImVideoMessageBean (
    val coverUrl: String?,
    val videoUrl: String?
)
