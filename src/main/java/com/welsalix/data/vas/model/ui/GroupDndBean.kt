/*
 * Holds a group id with a nullable do-not-disturb flag that defaults to false.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

@Keep
data class GroupDndBean(
    var groupId: Long? = null,
    var isDnd: Boolean? = false
)
