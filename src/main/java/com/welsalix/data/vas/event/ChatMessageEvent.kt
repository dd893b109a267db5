/*
 * Wraps a Message as a BaseActivity.EventBusEvent; only sender is reassignable, and timestamp
 * defaults to creation time in milliseconds.
 */
package com.welsalix.data.vas.event

import androidx.annotation.Keep
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.net.okWs.Message

@Keep
data class ChatMessageEvent(
    val content: Message? = null,
    var sender: String? = "System",
    val timestamp: Long? = System.currentTimeMillis()
) :
    BaseActivity.EventBusEvent
