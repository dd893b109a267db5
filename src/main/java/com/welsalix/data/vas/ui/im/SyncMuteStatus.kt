/*
 * Copies the activity's mute flag to local storage: the user's session for targetId, then the
 * group's member rows.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.utlis.ExtUtils

/**
 * 群禁言/解禁时同步本地会话与成员的禁言状态。
 */
internal suspend fun syncMuteStatus(activity: ChatGroupInfoActivity, targetId: String) {
    val dao: SessionDao = activity.sessionDao
    // A null userInfo yields the string "null" as user id.
    dao.updateMuteStatus(
        activity.userInfo?.id.toString(),
        targetId,
        activity.isMuted,
    )
    activity.groupMembersDao.updateAllMembersMuted(
        ExtUtils.getTargetId(activity.groupId, true),
        activity.isMuted,
    )
}
