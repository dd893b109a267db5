/*
 * Room type converters that store Message lists, QuoteMessage, TopMessage and
 * PrivateChatQuoteMessage objects, and String or Long lists as JSON text columns, then read them
 * back with Gson. Each to/from pair must agree on format. Null and empty values are written as
 * null or empty columns, and depending on the type the read side turns those back into null or an
 * empty list.
 */
package com.welsalix.data.vas.room

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.room.entity.PrivateChatQuoteMessage
import com.welsalix.data.vas.room.entity.QuoteMessage
import com.welsalix.data.vas.room.entity.TopMessage

class Converters {

    /**
     * One Gson instance is reused by every converter except userListToString, which serializes
     * through GsonUtils instead.
     */
    private val gson = Gson()

    // List<Message> <-> String
    @TypeConverter
    fun stringToUserList(jsonStr: String): MutableList<Message> {
        if(jsonStr.isEmpty()){
            return mutableListOf()
        }
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so elements come back as Message objects rather than generic maps.
        val listType = object : TypeToken<MutableList<Message>>() {}.type
        return gson.fromJson(jsonStr, listType)?:mutableListOf()
    }

    @TypeConverter
    fun userListToString(list: List<Message>): String {
        return GsonUtils.toJsonString(list)
    }

    @TypeConverter
    fun toQuoteMessage(json: String?): QuoteMessage? {
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, QuoteMessage::class.java)
    }

    @TypeConverter
    fun fromTopMessage(topMessage: TopMessage?): String? {
        return topMessage?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toTopMessage(json: String?): TopMessage? {
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, TopMessage::class.java)
    }


    @TypeConverter
    fun fromQuoteMessage(quoteMessage: QuoteMessage?): String? {
        return quoteMessage?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toPrivateChatQuoteMessage(json: String?): PrivateChatQuoteMessage? {
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, PrivateChatQuoteMessage::class.java)
    }

    @TypeConverter
    fun fromPrivateChatQuoteMessage(quoteMessage: PrivateChatQuoteMessage?): String? {
        return quoteMessage?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromString(value: String?): MutableList<String>? {
        // A null column reads as an empty list, and toString writes an empty list as null, so an
        // empty list comes back as an empty list rather than null.
        if(value==null){
            return mutableListOf()
        }
        val listType = object : TypeToken<MutableList<String>>() {}.type
        return gson.fromJson<MutableList<String>>(value, listType)
    }

    @TypeConverter
    fun toString(list: MutableList<String>?): String? {
        return if (list.isNullOrEmpty()) null else gson.toJson(list)
    }

    @TypeConverter
    fun fromLongList(value: MutableList<Long>?): String? {
        return if (value.isNullOrEmpty()) null else gson.toJson(value)
    }

    @TypeConverter
    fun toLongList(value: String?): MutableList<Long>? {
        return value?.let {
            // Unlike fromString, a null or empty column reads back as null, so writing an empty
            // list with fromLongList and reading it with toLongList yields null.
            if (it.isEmpty()) return null
            val listType = object : TypeToken<List<Long>>() {}.type
            gson.fromJson<MutableList<Long>>(it, listType)
        }
    }
}
