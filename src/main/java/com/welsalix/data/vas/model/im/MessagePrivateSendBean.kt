/*
 * Mutable holder for content, quoted-message id, recipient id and type; the numeric fields default
 * to -1, not null.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class MessagePrivateSendBean(
    var content: String? = null,
    var quoteMessageId: Long? = -1,
    var recvId: Long? = -1,
    var type: Int? = -1
) {
}
