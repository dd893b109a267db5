/*
 * Saves the do-not-disturb state on the user record and on the session under the converted target
 * id.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.utlis.ExtUtils

internal suspend fun PrivateFriendInfoActivity.updateDndStatus() {
    val targetId = ExtUtils.getTargetId(id.toString())
    userDao.updateDoNotDisturbStatus(userInfo?.id.toString(), id.toString(), isDndChecked)
    sessionDao.updateDndStatus(userInfo?.id.toString(), targetId, isDndChecked)
}
