/*
 * Inflates the group-chat info layout binding from the given inflater, with no parent view.
 */
package com.welsalix.data.vas.ui.im

import android.view.LayoutInflater
import com.welsalix.data.vas.databinding.ActivityGroupChatInfoBinding

inline fun ChatGroupInfoActivity.inflateBinding(inflater: LayoutInflater): ActivityGroupChatInfoBinding {
    return ActivityGroupChatInfoBinding.inflate(inflater)
}
