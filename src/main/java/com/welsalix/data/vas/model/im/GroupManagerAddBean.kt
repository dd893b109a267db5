/*
 * Pairs a list of user ids with one group id; neither field may be null.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class GroupManagerAddBean (
    /**
     * 用户id
     */
    var userIds: List<Long>,
    /**
     * 群id
     */
    var groupId: Long
)
