/*
 * Carries a user's id, nickname, head images and sex for a profile update; id defaults to -1, the
 * other fields default to null, and the class is Serializable.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserUpdateBean(
    var id: Long? = -1,
    var nickName: String? = null,
    var headImage: String? = null,
    var headImageThumb: String? = null,
    var sex: Int? = null
) : Serializable
