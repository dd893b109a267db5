package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

/**
 * 群实体类
 */
@Keep
data class ImGroupEntity(
    var name: String? = null,
    var ownerId: Long? = -1,
    var headImage: String? = null,
    var headImageThumb: String? = null,
    var notice: String? = null,
    var remarkNickName: String? = null,
    var remarkGroupName: String? = null
)
