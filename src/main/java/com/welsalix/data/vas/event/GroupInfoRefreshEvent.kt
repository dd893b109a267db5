/*
 * Optional string content, sender defaulting to "System", and a timestamp taken when the instance
 * is constructed.
 */
package com.welsalix.data.vas.event

import androidx.annotation.Keep
import com.welsalix.data.vas.base.BaseActivity

@Keep
data class GroupInfoRefreshEvent(
    val content: String? = null,
    var sender: String? = "System",
    val timestamp: Long? = System.currentTimeMillis()
) :
    BaseActivity.EventBusEvent
