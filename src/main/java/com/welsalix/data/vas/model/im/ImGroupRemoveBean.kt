/*
 * Carries a group id together with a non-null list of user ids.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class ImGroupRemoveBean(
    var userIds: List<Long>,
    var groupId: Long
)
