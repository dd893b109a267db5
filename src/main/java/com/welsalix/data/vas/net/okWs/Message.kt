package com.welsalix.data.vas.net.okWs

import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.model.bean.ImageUploadModelBean
import com.welsalix.data.vas.model.bean.VideoUploadModelBean

/**
 * Parses content only when type equals IMAGE's code "1"; any other type gives null.
 */
fun Message.getImageUploadModel(type: String, content: String): ImageUploadModelBean? {
    if (type == MessageType.IMAGE.value) {
        return GsonUtils.parserJsonToBean(content, ImageUploadModelBean::class.java)
    }
    return null
}

/**
 * Parses content only when type equals VIDEO's code "4"; otherwise null.
 */
fun Message.getVideoUploadModel(type: String, content: String): VideoUploadModelBean? {
    if (type == MessageType.VIDEO.value) {
        return GsonUtils.parserJsonToBean(content, VideoUploadModelBean::class.java)
    }
    return null
}
