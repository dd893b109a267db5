package com.welsalix.data.vas.utlis

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.welsalix.data.vas.net.okWs.Message

private val messageGson by lazy { Gson() }

/**
 * Reads a WebSocket message's data (a JSON object) as a chat Message. Anything that is not an
 * object, or fails to parse, gives null.
 */
fun JsonElement.toMessage(): Message? {
    if (!isJsonObject) return null
    return try {
        messageGson.fromJson(this, Message::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
