/*
 * Looks up the quoted sender's nickname from the group member table or the user table. It stores
 * the name in the caller's ObjectRef so the caller can read it afterwards, then writes "name :
 * text" into the quote preview on the main thread.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.databinding.ActivityChatViewBinding
import com.welsalix.data.vas.net.okWs.Message
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadQuoteSendName(
    activity: ChatViewActivity, message: Message?,
    binding: ActivityChatViewBinding, quoteSendName: Ref.ObjectRef<String>
) {
    if (activity.isGroup) {
        val group = activity.groupMembersDao.getMembersByUserId(message?.sendId.toString(), activity.targetId)
        // When no member or user is found, the name is empty, so the preview begins with " : ".
        quoteSendName.element = group?.showNickName ?: ""
    } else {
        val user = activity.userDao.getUserById(activity.userInfo?.id.toString(), message?.sendId.toString())
        quoteSendName.element = user?.showNickName ?: ""
    }
    withContext(Dispatchers.Main) {
        binding.tvQuoteText.text = "${quoteSendName.element} : ${activity.quoteMessageText(message)}"
    }
}
