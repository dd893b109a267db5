/*
 * Fills the friend profile screen from a looked-up user. It first stores the approval flag and
 * nickname, then runs applyUserFindResult on the IO dispatcher. It then writes the texts, switches
 * and avatar, and prepares the blacklist confirmation popup. Last, it loads the deleted and friend
 * flags in the background.
 */
package com.welsalix.data.vas.ui.im

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welsalix.data.vas.R
import com.welsalix.data.vas.model.ui.UserFindBean
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ImageLoaderHelper

suspend fun PrivateFriendInfoActivity.bindUserInfo(user: UserFindBean) {
    isManualApprove = user.isManualApprove == true
    nickName = user.nickName.toString()
    withContext(Dispatchers.IO) { applyUserFindResult(user, user) }
    binding.tvUsername.text = user.nickName
    binding.tvNickname.text = user.uniqueId
    // A null or empty signature shows the default signature string.
    binding.tvSignature.text = if (user.signature?.toString().isNullOrEmpty()) getString(R.string.signature) else user.signature
    // A remark set earlier is kept; only an empty one falls back to the nickname.
    if (ExtUtils.isExtNullOrEmpty(remarkNickName)) remarkNickName = user.nickName.toString()
    binding.tvSetRemark.text = remarkNickName
    binding.switchDnd.isChecked = isDndChecked
    binding.switchBlacklist.isChecked = isBlacklistChecked
    ImageLoaderHelper.loadImage(this@bindUserInfo, binding.ivAvatar, user.headImage, user.nickName ?: "",
        false,
        18f,
        10f)
    customPopup.setTitle(getString(R.string.add_blacklist))
    // Uses the nickName assigned above, so the tip names this user.
    customPopup.setContent(String.format(getString(R.string.text_blacklist_tip), nickName))
    lifecycleAwareScope.launch(Dispatchers.IO) { loadFriendFlags(user) }
}
