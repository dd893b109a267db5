/*
 * Generic string event; as a data class, instances with equal content, sender and timestamp
 * compare equal.
 */
package com.welsalix.data.vas.event

import androidx.annotation.Keep
import com.welsalix.data.vas.base.BaseActivity

@Keep
data class MessageEvent(
    val content: String? = null,
    var sender: String? = "System",
    val timestamp: Long? = System.currentTimeMillis()
) :
    BaseActivity.EventBusEvent
