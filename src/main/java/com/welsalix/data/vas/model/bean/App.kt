/*
 * Holds a version string and its list of change-log lines.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class App(
    var changeLog: List<String>? = null,
    var version: String? = null
)
