package com.welsalix.data.vas.ui.im

/**
 * 显示备注昵称到界面
 */
internal suspend fun PrivateFriendInfoActivity.showRemarkNickName() {
    // 更新UI显示
    binding.tvSetRemark.text = remarkNickName
}
