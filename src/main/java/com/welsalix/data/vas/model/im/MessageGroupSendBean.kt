/*
 * Outgoing group message payload; every field has a default, so unset fields stay null and receipt
 * stays false.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class MessageGroupSendBean(
    val atUserIds: List<String>? = null,
    val content: String? = null,
    val groupId: Long? = null,
    val quoteMessageId: Long? = null,
    val receipt: Boolean? = false,
    val type: Int? = null
)
