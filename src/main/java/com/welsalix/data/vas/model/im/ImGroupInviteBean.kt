/*
 * Carries a group id together with a non-null list of friend ids.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class ImGroupInviteBean(
    var friendIds: List<Long>,
    var groupId: Long
)
