/*
 * Holds the fields of a complaint: text content, uploaded images, the target's id, name and type,
 * and a complaint type, with numeric fields defaulting to -1.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

import com.welsalix.data.vas.model.bean.ImageUploadModelBean

@Keep
data class ComplaintInitiateBean(
    var content: String? = null,
    var images: MutableList<ImageUploadModelBean>? = null,
    var targetId: Long? = -1,
    var targetName: String? = null,
    var targetType: Int? = -1,
    var type: Int? = -1,
)
