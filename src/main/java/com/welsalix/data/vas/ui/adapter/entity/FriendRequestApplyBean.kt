/*
 * Holds one friend request with its sender and receiver ids, nicknames and head images, remark,
 * apply time and integer status.
 */
package com.welsalix.data.vas.ui.adapter.entity

import androidx.annotation.Keep

@Keep
data class FriendRequestApplyBean(
    var applyTime: String? = null,
    var id: Long,
    var recvHeadImage: String? = null,
    var recvId: Long,
    var recvNickName: String? = null,
    var remark: String? = null,
    var sendHeadImage: String? = null,
    var sendId: Long,
    var sendNickName: String? = null,
    var status: Int,
)
