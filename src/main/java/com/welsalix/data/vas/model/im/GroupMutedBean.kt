/*
 * Pairs a mute flag with a single id; both fields are required.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class GroupMutedBean (
    /**
     * 是否禁言
     */
    var isMuted: Boolean,
    var id: Long
)
