/*
 * Keeps the group chat header in step with the member table. On lifecycleScope it collects
 * groupMembersDao's flow for targetId on the IO dispatcher. For each emitted list it switches to
 * Main and calls initMessageGroup(list, true).
 */
package com.welsalix.data.vas.ui.im

import androidx.lifecycle.lifecycleScope
import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun ChatViewActivity.initGroupTitle() {
    lifecycleScope.launch(Dispatchers.IO) {
        // Collection lasts until lifecycleScope is cancelled, so every later member change re-runs
        // initMessageGroup.
        groupMembersDao.observeMemberByTargetId(targetId).flowOn(Dispatchers.IO).collect{ list ->
            withContext(Dispatchers.Main) {
                ExtUtils.logE("groupMembersDao.observeMemberByTargetId---------"+list.size+"--")
                initMessageGroup(list, true)
            }
        }

    }
}
