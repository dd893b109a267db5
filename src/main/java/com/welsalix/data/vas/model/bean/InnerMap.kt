package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

/** The content of conf/registerFlag: whether registration is open. */
@Keep
data class InnerMap(
    val registerFlag: Boolean? = null
)
