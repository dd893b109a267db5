/*
 * Event-bus payload that carries a Message, a sender that defaults to "System", and a timestamp
 * taken when the event is created.
 */
package com.welsalix.data.vas.event

import androidx.annotation.Keep

import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.net.okWs.Message

@Keep
data class WebRtcMessageEvent(
    val content: Message? = null,
    var sender: String? = "System",
    val timestamp: Long? = System.currentTimeMillis()
) : BaseActivity.EventBusEvent
