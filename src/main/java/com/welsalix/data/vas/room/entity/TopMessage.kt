/*
 * Carries a group message's sender, content, receipt state, mentions and an optional quoted
 * message.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep

/**
 * Every field except atUserIds and quoteMessage must be given, since none has a default.
 */
@Keep
data class TopMessage(
    var id :Long,
    var groupId : Long,
    var sendId : String,
    var sendNickName : String,
    var content :String,
    var type: String,
    var receipt: Boolean,
    var receiptOk : Boolean,
    var readedCount : Int,
    var atUserIds : List<String>?,
    var quoteMessage: QuoteMessage?
)
