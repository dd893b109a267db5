/*
 * Refreshes the chat title: groups rebuild it through initGroupTitle, direct chats show the
 * session title or empty text.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.utlis.ExtUtils

internal fun ChatViewActivity.handleRefreshEvent() {
    if (isGroup) {
        initGroupTitle()
    } else {
        binding.titleBar.setTitle(sessionEntity?.sessionTitle ?: "")
        ExtUtils.logE("binding.titleBar.setTitle---4444-----" + binding.titleBar.title)
    }
}
