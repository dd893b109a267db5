/*
 * Wraps one lazily built Gson instance that writes MessageType as its numeric-string value and
 * reads it back by that same value, so both directions agree on the wire form. fromJson prints the
 * stack trace and returns null when parsing throws, and toJson passes objects straight to Gson.
 */
package com.welsalix.data.vas.net.okWs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer

object GsonHelper {
    private val gson: Gson by lazy {
        GsonBuilder()
            // 反序列化逻辑
            .registerTypeAdapter(MessageType::class.java, JsonDeserializer<MessageType> { json, typeOfT, context ->
                // 从JSON元素中获取原始值（从字符串中解析）
                val value = if (json.isJsonPrimitive) json.asString else json.toString()
                // A value that matches no constant, such as "99", or a non-primitive element
                // turned into its JSON text, yields null rather than an exception.
                MessageType.fromString(value)
            })
            // 序列化逻辑
            .registerTypeAdapter(MessageType::class.java, JsonSerializer<MessageType> { src, typeOfSrc, context ->
                // 将枚举序列化为JSON字符串，使用其原始值
                JsonPrimitive(src?.value)
            })
            .create()
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }
}
