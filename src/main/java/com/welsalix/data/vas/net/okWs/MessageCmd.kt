package com.welsalix.data.vas.net.okWs

/**
 * value is the BaseMessage.cmd code on the WebSocket. 1 is the heartbeat, which the client drops
 * on receipt.
 */
enum class MessageCmd(val value: Int) {
    LOGIN_SUCCEEDED(0),
    HEARTBEAT(1),
    FORCE_OFFLINE(2),
    PRIVATE_CHAT(3),
    GROUP_CHAT(4),
    SYSTEM_MESSAGE(5)
}
