/*
 * Group message as returned after sending: ids, sender details, time, status, quote and receipt
 * fields, all nullable with defaults.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep
import com.welsalix.data.vas.room.entity.QuoteMessage

/**
 * Unlike the send payload, atUserIds here holds Long values, not String.
 */
@Keep
data class MessageGroupSendResultBean(
    val atUserIds: List<Long>? = null,
    val content: String? = null,
    val groupId: Long? = null,
    val id: Long? = null,
    val quoteMessage: QuoteMessage? = null,
    val readedCount: Int? = null,
    val receipt: Boolean? = false,
    val receiptOk: Boolean? = false,
    val sendId: Long? = null,
    val sendNickName: String? = null,
    val sendTime: Long? = null,
    val status: Int? = null,
    val type: Int? = null
)
