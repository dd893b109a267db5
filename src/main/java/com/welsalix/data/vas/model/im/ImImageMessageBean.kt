/*
 * Holds the originUrl and thumbUrl of an image message, neither of which may be null.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class ImImageMessageBean(
    var originUrl: String,
    var thumbUrl: String
)
