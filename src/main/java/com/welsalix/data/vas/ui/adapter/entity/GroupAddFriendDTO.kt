/*
 * Immutable friend-add payload whose five string fields, including a group id, must all be given.
 */
package com.welsalix.data.vas.ui.adapter.entity

import androidx.annotation.Keep

@Keep
data class GroupAddFriendDTO(
    val addType: String,
    val friendId: String,
    val groupId: String,
    val remark: String,
    val source: String
)
