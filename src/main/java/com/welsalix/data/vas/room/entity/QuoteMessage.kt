/*
 * Carries the same quoted-message fields as PrivateChatQuoteMessage, but every field is nullable
 * and defaults to null, so partial JSON still parses.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import com.welsalix.data.vas.common.net.GsonUtils

@Keep
data class QuoteMessage(
    var id: Long? = null, // 聊天记录ID
    var sendId: Long? = null, // 发送者用户ID
    var content: String? = null, // 聊天内容
    var type: String? = null, // 聊天记录类型
    var status: Int? = null, // 消息状态
){
    /**
     * 将JSON字符串解析为QuoteMessage对象
     * @param json 表示QuoteMessage对象的JSON字符串
     * @return 解析得到的QuoteMessage对象
     */
    fun parserJson(json: String): QuoteMessage {
        // Builds a fresh object from the string; fields missing from the JSON stay null.
        return GsonUtils.parserJsonToBean(json, QuoteMessage::class.java)
    }

    // 将当前对象转换为JSON字符串
    fun toJson(): String {
        return GsonUtils.toJsonString(this)
    }
}
