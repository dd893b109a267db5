/*
 * Wraps the default MMKV key-value store in typed put and get helpers, and stores objects and maps
 * as Gson JSON strings under the same keys. init must run before any other call, because every
 * method reads the lateinit mmkv field; if it has not been set, that read throws
 * UninitializedPropertyAccessException.
 */
package com.welsalix.data.vas.utlis

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVUtils {
    private lateinit var mmkv: MMKV

    fun init(context: Context) {
        // 初始化MMKV，传入上下文
        MMKV.initialize(context)
        // 获取默认的MMKV实例
        mmkv = MMKV.defaultMMKV()
    }

    // 存储String
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    // 获取String
    fun getString(key: String, defaultValue: String = ""): String {
        // decodeString can return null, so the elvis operator falls back to defaultValue to keep
        // the result non-null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    // 存储Int
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    // 获取Int
    fun getInt(key: String, default: Int = 0): Int {
        return mmkv.decodeInt(key, default)
    }

    // 存储Boolean
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    // 获取Boolean
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return mmkv.decodeBool(key, default)
    }

    // 存储Float
    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    // 获取Float
    fun getFloat(key: String, default: Float = 0f): Float {
        return mmkv.decodeFloat(key, default)
    }

    // 存储Long
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    // 获取Long
    fun getLong(key: String, default: Long = 0L): Long {
        return mmkv.decodeLong(key, default)
    }

    // 存储对象（使用Gson序列化）
    fun putObject(key: String, value: Any, gson: Gson = Gson()) {
        val json = gson.toJson(value)
        // The object is saved through putString as a JSON string, and getObject reads it back from
        // the same key.
        putString(key, json)
    }

    // 获取对象（使用Gson反序列化）
    inline fun <reified T> getObject(key: String, gson: Gson = Gson()): T? {
        val json = getString(key)
        // T::class.java carries no type arguments, so for generic types such as lists Gson cannot
        // know the element type; getMutableMap uses a TypeToken for maps.
        return gson.fromJson(json, T::class.java)
    }

    inline fun <reified K, reified V> getMutableMap(
        key: String,
        gson: Gson = Gson()
    ): Map<K, V>? {
        val json = getString(key)
        // A missing key reads back as the empty default from getString, so this returns null
        // rather than passing an empty string to Gson.
        if (json.isEmpty()) {
            return null
        }
        // Because the function is inline with reified K and V, the anonymous TypeToken captures
        // the caller's actual key and value types, and Gson builds them instead of its generic
        // defaults.
        val type = object : TypeToken<Map<K, V>>() {}.type
        return gson.fromJson<Map<K, V>>(json, type)
    }

    fun putMutableMap(key: String, map: Map<*, *>, gson: Gson = Gson()) {
        val json = gson.toJson(map)
        putString(key, json)
    }

    // 移除指定键的数据
    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    // 目前不执行任何操作
    fun clear() {
    }
}
