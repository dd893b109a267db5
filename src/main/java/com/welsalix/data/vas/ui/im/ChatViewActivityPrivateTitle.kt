/*
 * Sets the private chat title, first replacing an empty, null or literal "null" remark with the
 * peer's nickname, then records the peer's avatar thumbnail.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.model.ui.UserFindBean
import com.welsalix.data.vas.utlis.ExtUtils

/**
 * 单聊标题与对端头像更新。
 */
internal fun ChatViewActivity.updatePrivateTitle(bean: UserFindBean) {
    if (remarkNickName.isNullOrEmpty() || "null" == remarkNickName) {
        this.remarkNickName = bean.nickName.toString()
        binding.titleBar.setTitle(remarkNickName)
    } else {
        binding.titleBar.setTitle(remarkNickName)
    }
    ExtUtils.logE("binding.titleBar.setTitle---2222-----" + binding.titleBar.title)
    friendHeadImageThumb = bean.headImageThumb.toString()
}
