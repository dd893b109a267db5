/*
 * Read-only holder for a sent message's fields plus a nested QuoteMessage; the ids, time, status
 * and type default to -1 when the constructor is not given them.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep
import com.welsalix.data.vas.room.entity.QuoteMessage

@Keep
data class MessagePrivateSendResultBean(
    val content: String? = null,
    val id: Long? = -1,
    val quoteMessage: QuoteMessage? = null,
    val recvId: Long? = -1,
    val sendId: Long? = -1,
    val sendTime: Long? = -1,
    val status: Int? = -1,
    val type: Int? = -1
)
