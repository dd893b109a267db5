/*
 * Pairs a title string with a selection flag, defaulting to empty and unselected.
 */
package com.welsalix.data.vas.ui.adapter.entity

import androidx.annotation.Keep

@Keep
data class PopBottomBean(
    var title: String = "",
    var isSelected: Boolean = false
)
