/*
 * Saves this user's blacklist state for the current user.
 */
package com.welsalix.data.vas.ui.im

internal suspend fun PrivateFriendInfoActivity.updateBlacklistStatus() {
    userDao.updateBlacklistStatus(userInfo?.id.toString(), id.toString(), isBlacklistChecked())
}
