/*
 * Marks this screen's user as logically deleted for the current user.
 */
package com.welsalix.data.vas.ui.im

internal suspend fun PrivateFriendInfoActivity.deleteFriendLogically() {
    userDao.logicDeleteUser(userInfo?.id.toString(), id.toString())
}
