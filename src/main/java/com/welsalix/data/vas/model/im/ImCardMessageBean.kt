/*
 * Carries a user's avatar, nickname and id, with userId defaulting to -1; being Serializable, it
 * can go through Java serialization whole.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ImCardMessageBean(
    /**
     * 用户头像
     */
    var headImage: String? = null,
    /**
     * 用户昵称
     */
    var nickName: String? = null,
    /**
     * 用户id
     */
    var userId: Long? = -1
) : Serializable
