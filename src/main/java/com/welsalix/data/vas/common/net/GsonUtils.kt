package com.welsalix.data.vas.common.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {
    private val gson = Gson()

    fun toJsonString(any: Any?): String = gson.toJson(any)

    /** A null or empty json gives null. The class may be a raw generic one, such as BaseResponse. */
    @Suppress("UNCHECKED_CAST")
    fun <T> parserJsonToBean(json: String?, clazz: Class<in T>): T = gson.fromJson(json, clazz) as T

    fun <T> parserJsonToArrayBeans(json: String?, clazz: Class<T>): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type) ?: emptyList()
}
