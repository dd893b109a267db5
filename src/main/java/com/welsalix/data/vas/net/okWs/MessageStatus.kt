package com.welsalix.data.vas.net.okWs

/** value is Message.status on the wire and in the chat tables. */
enum class MessageStatus(val value: Int) {
    UNSEND(0),
    RECALL(2),
    READED(3)
}
