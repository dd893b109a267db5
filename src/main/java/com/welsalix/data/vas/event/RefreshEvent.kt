package com.welsalix.data.vas.event

import androidx.annotation.Keep

import com.welsalix.data.vas.base.BaseActivity

/**
 * @Description: 用于事件的通信的类
 */
@Keep
data class RefreshEvent(
    var page: String? = "System",
    var pageData: String? = "",
    val timestamp: Long? = System.currentTimeMillis()
) :
    BaseActivity.EventBusEvent
