/*
 * Serializable group card data holding a group id defaulting to -1, a group name and a head image,
 * all nullable.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ImGroupCardMessageBean(
    var groupId: Long? = -1,
    var groupName: String? = null,
    var headImage: String? = null
) : Serializable
