/*
 * Holds a voice message's URL and duration, both nullable.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class ImVoiceMessageBean (
    val voiceUrl: String?,
    val duration: Long?,
)
