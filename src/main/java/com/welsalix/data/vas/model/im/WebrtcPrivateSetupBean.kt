/*
 * Carries a uid and mode string, both null by default; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

@Keep
data class WebrtcPrivateSetupBean(
    var uid:String? = null,
    var mode:String? = null,
)
