/*
 * Converts MessageType to and from JSON by constant name, such as IMAGE, while GsonHelper uses the
 * numeric-string value.
 */
package com.welsalix.data.vas.net.okWs

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class MessageTypeAdapter : TypeAdapter<MessageType>() {
    override fun read(reader: JsonReader): MessageType {
        // A name that matches no constant, such as "1", makes valueOf throw
        // IllegalArgumentException.
        val value = reader.nextString()
        // 按枚举名称转为枚举
        return MessageType.valueOf(value)
    }

    override fun write(writer: JsonWriter, value: MessageType) {
        writer.value(value.name)
    }
}
