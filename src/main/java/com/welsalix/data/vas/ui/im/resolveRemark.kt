/*
 * Loads the current user's remark for the entity, falls back to the entity's nickname when empty,
 * and shows it on Main.
 */
package com.welsalix.data.vas.ui.im

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.ExtUtils

internal suspend fun PrivateFriendInfoActivity.resolveRemark(entity: UserEntity?) {
    remarkNickName = userDao.getRemarkNickName(userInfo?.id.toString(), entity?.id.toString()).toString()
    if (ExtUtils.isExtNullOrEmpty(remarkNickName)) {
        remarkNickName = entity?.nickName.toString()
    }
    withContext(Dispatchers.Main) { showRemarkNickName() }
}
