/*
 * Posts a group ChatMessageEvent for the current group, then finishes ChatViewActivity through
 * ActivityStack.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.utlis.ActivityStack
import org.greenrobot.eventbus.EventBus

internal inline fun ChatGroupInfoActivity.onDeleteOrQuit() {
    EventBus.getDefault()
        .post(ChatMessageEvent(Message(null, null, null, null, groupId.toLong(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null), "group"))
    ActivityStack.finishActivity(ChatViewActivity::class.java)
}
