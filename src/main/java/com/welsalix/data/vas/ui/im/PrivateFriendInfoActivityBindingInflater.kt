/*
 * Supplies the view-binding factory as a function object: invoking it with a LayoutInflater
 * inflates ActivityPrivateUserInfoBinding without a parent.
 */
package com.welsalix.data.vas.ui.im

import android.view.LayoutInflater
import kotlin.Function1
import com.welsalix.data.vas.databinding.ActivityPrivateUserInfoBinding

// ViewBinding 的 inflate 实现类
internal object PrivateFriendInfoActivityBindingInflater :
    Function1<LayoutInflater, ActivityPrivateUserInfoBinding> {
    override fun invoke(inflater: LayoutInflater) =
        ActivityPrivateUserInfoBinding.inflate(inflater)
}
