/*
 * Asks the view model to look up this screen's user again.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.room.entity.UserEntity

internal suspend fun PrivateFriendInfoActivity.refreshUserFind(list: List<UserEntity>) {
    viewModel.userFind(id.toString())
}
