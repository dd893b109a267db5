/*
 * Reads from userDao whether the user is deleted and is a friend of the current user, then updates
 * the buttons on Main.
 */
package com.welsalix.data.vas.ui.im

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.welsalix.data.vas.model.ui.UserFindBean

internal suspend fun PrivateFriendInfoActivity.loadFriendFlags(user: UserFindBean) {
    val deleted = userDao.getUserDeletedById(userInfo?.id.toString(), user.id.toString())
    val friend = userDao.isFriend(userInfo?.id.toString(), user.id.toString())
    withContext(Dispatchers.Main) { updateButtons(deleted, friend) }
}
