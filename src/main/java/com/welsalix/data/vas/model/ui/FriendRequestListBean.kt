package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Friend request list data
 */

@Keep
data class FriendRequestListBean(
    var applyTime: String? = null,
    var id: Long? = null,
    var recvHeadImage: String? = null,
    var recvId: Long? = null,
    var recvNickName: String? = null,
    var remark: String? = null,
    var sendHeadImage: String? = null,
    var sendId: Long? = null,
    var sendNickName: String? = null,
    var status: Int? = null
): Serializable
