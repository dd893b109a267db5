/*
 * Carries a mutable AtMessageUserBean list as a BaseActivity.EventBusEvent; all three fields are
 * var, so any holder can reassign them.
 */
package com.welsalix.data.vas.event

import androidx.annotation.Keep
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.model.im.AtMessageUserBean

@Keep
data class AtMessageUserEvent(
    var content: MutableList<AtMessageUserBean>? = null,
    var sender: String? = "System",
    var timestamp: Long? = System.currentTimeMillis()
) :
    BaseActivity.EventBusEvent
