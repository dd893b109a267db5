/*
 * Sets the profile screen's buttons from friendship state. Friend buttons change only outside
 * fromType 0 and 1, and the own-profile check runs last and overrides them.
 */
package com.welsalix.data.vas.ui.im

import android.view.View
import com.welsalix.data.vas.R
import com.welsalix.data.vas.room.entity.UserEntity

// 根据好友关系更新界面按钮和界面元素显示
internal suspend fun PrivateFriendInfoActivity.updateButtons(
    userEntity: UserEntity?,
    isFriend: Boolean
) {
    // 来源类型为 0 或 1 时不调整好友相关按钮
    if (fromType != 0 && fromType != 1) {
        // No local record is treated like a non-friend: the friend row and delete button are
        // hidden, and the main button offers adding.
        if (userEntity == null) {
            binding.llIsFriend.visibility = View.GONE
            binding.btnDeleteFriend.visibility = View.GONE
            binding.btnSendMsg.text = getString(R.string.add_friend2)
        } else {
            if (isFriend) {
                binding.llIsFriend.visibility = View.VISIBLE
                binding.btnDeleteFriend.visibility = View.VISIBLE
                binding.btnSendMsg.text = getString(R.string.send_message)
                // A friend entry for oneself shows messaging but no delete button.
                if (id == userInfo?.id) {
                    binding.btnDeleteFriend.visibility = View.GONE
                }
            } else {
                binding.llIsFriend.visibility = View.GONE
                binding.btnDeleteFriend.visibility = View.GONE
                binding.btnSendMsg.text = getString(R.string.add_friend2)
            }
        }
    }

    // Two null ids compare equal here, so a missing entity with no signed-in user also hides these
    // rows.
    if (userEntity?.id == userInfo?.id) {
        binding.llIsFriend.visibility = View.GONE
        binding.llReport.visibility = View.GONE
        binding.llFriendRequest.visibility = View.GONE
        binding.llBtn.visibility = View.GONE
    }
}
