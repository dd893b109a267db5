/*
 * Pairs an empty flag, false by default, with an optional InnerMap.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class ConfRegisterFlagBean(
    val empty: Boolean? = false,
    val innerMap: InnerMap? = null
)
