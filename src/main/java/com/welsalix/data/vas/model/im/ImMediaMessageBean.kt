/*
 * Immutable message record with id, content, time, sender and type fields.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class ImMediaMessageBean (
    val id: Long,
    val content: String,
    val time: Long,
    val sender: String,
    val type: String
)
