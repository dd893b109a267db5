/*
 * Stores the activity's blacklist checkbox state for the current user and friend ids.
 */
package com.welsalix.data.vas.ui.im

internal fun PrivateFriendInfoActivity.updateBlacklistStatus() {
    userDao.updateBlacklistStatus(
        userInfo?.id.toString(),
        id.toString(),
        isBlacklistChecked
    )
}
