/*
 * Sets the screen's remark, do-not-disturb and blacklist flags for a user; the first two are read
 * from the local DAO by signed-in user id and target id.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.model.ui.UserFindBean

// 将查询到的用户信息应用到当前界面，更新备注、免打扰和黑名单状态
internal suspend fun PrivateFriendInfoActivity.applyUserFindResult(
    user: UserFindBean,
    item: UserFindBean
) {
    remarkNickName =
        userDao.getRemarkNickName(userInfo?.id.toString(), user.id.toString().orEmpty())
            .toString()
    // An empty stored remark falls back to item's nickname.
    if (remarkNickName.isEmpty()) {
        remarkNickName = item.nickName.toString()
    }
    isDndChecked =
        userDao.getDoNotDisturbStatus(userInfo?.id.toString(), user.id.toString()) == true
    isBlacklistChecked = user.isInBlacklist == true
}
