package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

/** Binds the push registration id (alias) to the user (jmUid) on jpushUser. */
@Keep
data class JpushUserBean(
    var alias: String?,
    var jmUid: String?
)
