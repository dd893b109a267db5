/*
 * Models one chat message or contact record as a mutable, serializable data class that image
 * viewers and indexed lists can consume directly. Media methods compare type with MessageType
 * values, then decode content as a JSON upload bean through the top-level helpers to pull
 * thumbnail, original, cover or video URLs. Index methods use sendTime, as text, as the sort key.
 */
package com.welsalix.data.vas.net.okWs

import androidx.annotation.Keep
import me.yokeyword.indexablerv.IndexableEntity
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.model.bean.ImageUploadModelBean
import com.welsalix.data.vas.model.bean.VideoUploadModelBean
import com.welsalix.data.vas.room.entity.QuoteMessage
import java.io.Serializable

@Keep
data class Message(
    var accessToken: String? = null,
    var title: String? = null,
    var content: String? = null,
    var id: Long? = -1L,
    var groupId: Long? = null,
    var readedCount: Int? = null,
    var receipt: Boolean? = false,// 是否为已读回执 true=已读回执
    var receiptOk: Boolean? = false,// 判断此条消息是否为发送已读回执
    var sendNickName: String? = null,
    var atUserIds: List<String>? = mutableListOf(),
    var recvId: Long? = null,
    var sendId: Long? = null,
    var sendTime: Long? = null,
    var selfSend: Boolean? = false,
    var status: Int? = null,
    var type: String? = null,//判断消息是文本还是图片还是视频
    var quoteMessage: QuoteMessage? = null,
    var quoteMessageId: Long? = null,
    var isQuoteMessageDeleted: Boolean? = false,//引用的消息是否已被删除
    var coverUrl: String? = null,
    var intro: String? = null,
    var seqNo: Long = -1L,
    var itemType: Int? = -1,
    var chatType: String? = null,
    var email: String? = null,
    var headImage: String? = null,
    var headImageThumb: String? = null,
    var isBanned: Boolean? = false,
    var isInBlacklist: Boolean? = false,
    var isManualApprove: Boolean? = false,
    var nickName: String? = null,
    var online: Boolean? = false,
    var phone: String? = null,
    var reason: String? = null,
    var sex: Int? = 0,
    var signature: String? = null,
    var userName: String? = null,
    var isCleared: Boolean? = false,
    var isRecall: Boolean? = false,
    var isDeleted: Boolean? = false,
    //额外附加的属性
    var pinyin: String? = null,
) : Serializable, OpenImageUrl, IndexableEntity {

    // Image messages yield the thumbUrl and video messages the coverUrl decoded from content. For
    // any other type the helper returns null, and a null type or content becomes the text "null",
    // which matches no type, so the result is null.
    override fun getCoverImageUrl(): String? {
        return if (type == MessageType.IMAGE.value) {
            val imageUploadModel = getImageUploadModel(Message(), type.toString(), content.toString())
            imageUploadModel?.thumbUrl
        } else if (type == MessageType.VIDEO.value) {
            val videoUploadModel = getVideoUploadModel(Message(), type.toString(), content.toString())
            videoUploadModel?.coverUrl
        } else {
            val imageUploadModel = getImageUploadModel(Message(), type.toString(), content.toString())
            imageUploadModel?.thumbUrl
        }
    }

    // Only types "1" and "4" map to a media kind; everything else, including a null type, reports
    // NONE.
    override fun getType(): MediaType? {
        return if (type == MessageType.IMAGE.value) {
            MediaType.IMAGE
        } else if (type == MessageType.VIDEO.value) {
            MediaType.VIDEO
        } else {
            MediaType.NONE
        }
    }

    // Uses sendTime as the index key; a null sendTime gives the text "null".
    override fun getFieldIndexBy(): String {
        return sendTime.toString()
    }

    // toLong throws NumberFormatException unless the text is a decimal long, such as "12345".
    override fun setFieldIndexBy(indexByField: String) {
        sendTime = indexByField.toLong()
    }

    override fun setFieldPinyinIndexBy(pinyin: String) {

    }

    // Image messages give originUrl and video messages videoUrl, so viewers get the playable file
    // for videos here too; other types give null.
    override fun getImageUrl(): String? {
        return if (type == MessageType.IMAGE.value) {
            getImageUploadModel(Message(), type.toString(), content.toString())?.originUrl
        } else if (type == MessageType.VIDEO.value) {
            getVideoUploadModel(Message(), type.toString(), content.toString())?.videoUrl
        } else {
            getImageUploadModel(Message(), type.toString(), content.toString())?.originUrl
        }
    }

    // Only video messages produce a URL, because the helper returns null for every other type.
    override fun getVideoUrl(): String? {
        return  getVideoUploadModel(Message(), type.toString(), content.toString())?.videoUrl
    }

    // item type for list adapters, -1 when unset
    fun getItemType(): Int = itemType ?: -1
}

/**
 * Parses content as JSON into an ImageUploadModelBean only when type equals the IMAGE value "1";
 * any other type returns null without parsing content.
 */
fun getImageUploadModel(message: Message, type: String, content: String): ImageUploadModelBean? {
    if (type == MessageType.IMAGE.value) {
        return GsonUtils.parserJsonToBean(content, ImageUploadModelBean::class.java)
    }
    return null
}

/**
 * Parses content as JSON into a VideoUploadModelBean only when type equals the VIDEO value "4";
 * any other type returns null without parsing.
 */
fun getVideoUploadModel(message: Message, type: String, content: String): VideoUploadModelBean? {
    if (type == MessageType.VIDEO.value) {
        return GsonUtils.parserJsonToBean(content, VideoUploadModelBean::class.java)
    }
    return null
}
