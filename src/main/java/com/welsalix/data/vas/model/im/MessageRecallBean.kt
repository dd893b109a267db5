/*
 * Holds one chat message's fields, each nullable and defaulting to null, so any subset can be set
 * while the rest stay unset.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class MessageRecallBean(
    var content: String? = null,
    var id: Long? = null,
    var quoteMessage: Any? = null,
    var recvId: Long? = null,
    var sendId: Long? = null,
    var sendTime: Long? = null,
    var status: Int? = null,
    var type: Int? = null,
    var atUserIds: Any? = null,
    var groupId: Long? = null,
    var hiddenState: Int? = null,
    var readedCount: Int? = null,
    var receipt: Any? = null,
    var receiptOk: Any? = null,
    var sendNickName: String? = null,
)
