/*
 * Event with an optional string payload; sender defaults to "System" and timestamp to construction
 * time.
 */
package com.welsalix.data.vas.event

import androidx.annotation.Keep
import com.welsalix.data.vas.base.BaseActivity

@Keep
data class CreateGroupChatRefreshEvent(
    val content: String? = null,
    var sender: String? = "System",
    val timestamp: Long? = System.currentTimeMillis()
) :
    BaseActivity.EventBusEvent
