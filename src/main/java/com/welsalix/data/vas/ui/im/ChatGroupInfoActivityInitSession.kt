/*
 * Applies a stored session to ChatGroupInfoActivity by copying its title, do-not-disturb and mute
 * flags into activity fields, then choosing the full or reduced layout. Only a session whose
 * deleted flag is false fetches members and syncs the switches. Every other case hides the group
 * details and shows the add button. View work runs on Dispatchers.Main, so callers may call this
 * off the main thread.
 */
package com.welsalix.data.vas.ui.im

import android.view.View
import com.welsalix.data.vas.room.entity.SessionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun ChatGroupInfoActivity.initSession(session: SessionEntity?) {
    if (session != null) {
        // A null title becomes an empty string, so showGroupName is never null.
        showGroupName = session.sessionTitle ?: ""
        isDndChecked = session.isDnd
        isMuted = session.isMute
        // A null deleted flag is treated like true; only an explicit false reaches the normal
        // branch.
        if (session.deleted != false) {
            withContext(Dispatchers.Main) {
                binding.llMembers.setVisibility(View.GONE)
                binding.llGroupQrcode.setVisibility(View.GONE)
                binding.llGroupOwner.setVisibility(View.GONE)
                binding.llGroupNicknameNote.setVisibility(View.GONE)
                binding.llMyNickname.setVisibility(View.GONE)
                binding.llGroupAnnouncement.setVisibility(View.GONE)
                binding.tvEditGroupInfo.setVisibility(View.GONE)
                binding.llDnd.setVisibility(View.GONE)
                binding.tvRecommend.setVisibility(View.GONE)
                binding.llMute.setVisibility(View.GONE)
                binding.tvManager.setVisibility(View.GONE)
                binding.tvManage.setVisibility(View.GONE)
                // llBtn is shown so btnAddGroup is reachable, while the delete and send buttons
                // stay hidden.
                binding.llBtn.setVisibility(View.VISIBLE)
                binding.btnDeleteFriend.setVisibility(View.GONE)
                binding.btnSendMsg.setVisibility(View.GONE)
                binding.btnAddGroup.setVisibility(View.VISIBLE)
            }
        } else {
            // Members are requested in the caller's context before the switches are set on Main.
            viewModel.groupMembers(groupId)
            withContext(Dispatchers.Main) {
                binding.switchDnd.setChecked(session.isDnd)
                binding.switchMute.setChecked(session.isMute)
            }
        }
    } else {
        // With no session, the activity fields keep their previous values and the same reduced
        // layout is applied.
        withContext(Dispatchers.Main) {
            binding.llMembers.setVisibility(View.GONE)
            binding.llGroupQrcode.setVisibility(View.GONE)
            binding.llGroupOwner.setVisibility(View.GONE)
            binding.llGroupNicknameNote.setVisibility(View.GONE)
            binding.llMyNickname.setVisibility(View.GONE)
            binding.llGroupAnnouncement.setVisibility(View.GONE)
            binding.tvEditGroupInfo.setVisibility(View.GONE)
            binding.llDnd.setVisibility(View.GONE)
            binding.tvRecommend.setVisibility(View.GONE)
            binding.llMute.setVisibility(View.GONE)
            binding.tvManager.setVisibility(View.GONE)
            binding.tvManage.setVisibility(View.GONE)
            binding.llBtn.setVisibility(View.VISIBLE)
            binding.btnDeleteFriend.setVisibility(View.GONE)
            binding.btnSendMsg.setVisibility(View.GONE)
            binding.btnAddGroup.setVisibility(View.VISIBLE)
        }
    }
}
