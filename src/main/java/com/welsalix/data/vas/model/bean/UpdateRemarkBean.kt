/*
 * Pairs a friend id with a remark nickname; the id defaults to -1 and the nickname to null.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class UpdateRemarkBean(val friendId: Long? = -1,
                            val remarkNickName: String? = null
)
