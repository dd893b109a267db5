/*
 * Supplies ChatViewActivity's view-binding factory: invoking it inflates ActivityChatViewBinding
 * from the given LayoutInflater.
 */
package com.welsalix.data.vas.ui.im

import android.view.LayoutInflater
import com.welsalix.data.vas.databinding.ActivityChatViewBinding

object ChatViewActivityInflater : (LayoutInflater) -> ActivityChatViewBinding {
        override operator fun invoke(inflater: LayoutInflater): ActivityChatViewBinding {
                return ActivityChatViewBinding.inflate(inflater)
        }
}
