/*
 * Holds the reduced form of a chat message that another message quotes, converts it to and from
 * JSON through GsonUtils, and builds the conversation key for a sender and receiver pair. The
 * quote fields are non-null here, unlike QuoteMessage.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.utlis.MMKVUtils

@Keep
data class PrivateChatQuoteMessage(
    var id: Long, // 聊天记录ID
    var sendId: Long, // 发送者用户ID
    var content: String, // 聊天内容
    var type: String, // 聊天记录类型
    var status: Int, // 消息状态
){
    /**
     * 将JSON字符串解析为PrivateChatQuoteMessage对象
     * @param json 表示PrivateChatQuoteMessage对象的JSON字符串
     * @return 解析得到的PrivateChatQuoteMessage对象
     */
    fun parserJson(json: String): PrivateChatQuoteMessage {
        // Returns a new object from the string; the receiver is only used to make the call.
        return GsonUtils.parserJsonToBean(json, PrivateChatQuoteMessage::class.java)
    }

    // 将当前对象转换为JSON字符串
    fun toJson(): String {
        return GsonUtils.toJsonString(this)
    }

    companion object {

        // 生成会话ID
        fun generateTargetId(sendId: Long, recvId: Long): String {
            // If the stored userInfo is missing or unparseable, userSelfModelBean can be null, and
            // the comparison below then falls to the else branch.
            val json = MMKVUtils.getString("userInfo")
            // 将用户信息的json字符串转换为UserSelfModelBean对象
            val userSelfModelBean = Gson().fromJson(json, UserSelfModelBean::class.java)
            // With own id 7, generateTargetId(7, 9) gives "9_7", and a message from 9 to 7 also
            // gives "9_7", so both directions share one key.
            return if (userSelfModelBean?.id == sendId) {
                // 返回targetId 为recvId_sendId
                "${recvId}_$sendId"
            } else {
                // 返回targetId 为sendId_recvId
                "${sendId}_$recvId"
            }
        }
    }
}
