package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType

/**
 * An uploaded image (upload/image): the original and its thumbnail. ImageAdapter hands a list of
 * these to the image viewer, which shows the original and uses the thumbnail as its cover.
 */
@Keep
data class ImageUploadModelBean (
    val originUrl:String,
    val thumbUrl:String
) : OpenImageUrl {
    override fun getImageUrl(): String = originUrl

    override fun getVideoUrl(): String? = null

    override fun getCoverImageUrl(): String = thumbUrl

    override fun getType(): MediaType = MediaType.IMAGE
}
