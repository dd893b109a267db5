/*
 * Pairs a video URL with its cover image URL; both are non-null Strings with no defaults.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class VideoUploadModelBean (
    val videoUrl:String,
    val coverUrl:String
)
