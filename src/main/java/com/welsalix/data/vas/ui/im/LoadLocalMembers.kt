/*
 * Reads the cached members for the group's target id, then renders them through initGroupMembers
 * on the main thread.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatGroupInfoActivity.loadLocalMembers() {
    val list = groupMembersDao.getMemberByTargetId(ExtUtils.getTargetId(groupId, true))
    withContext(Dispatchers.Main) {
        initGroupMembers(list)   // 在主线程刷新成员列表
    }
}
