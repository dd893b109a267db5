/*
 * Each subclass fixes itemType in its superclass call, so a row's type always matches its class.
 */
package com.welsalix.data.vas.model.im

import com.welsalix.data.vas.net.okWs.Message

/**
 * 按日期分组的聊天记录列表项：itemType 0 是日期标题，1 是消息内容。
 */
sealed class TimeGroupItem(val itemType: Int) {
    data class GroupHeader(val date: String) : TimeGroupItem(0)
    data class GroupContent(val message: Message) : TimeGroupItem(1)
}
