/*
 * Fetches all stored members of this chat's group from the DAO, then passes them to
 * initMessageGroup on the main dispatcher.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewActivity.observeGroupMembers ()
{
    val members=groupMembersDao.getMemberByTargetIdAll(ExtUtils.getTargetId(groupId, true))
    withContext(Dispatchers.Main) {
        initMessageGroup(members, true)
    }
}
