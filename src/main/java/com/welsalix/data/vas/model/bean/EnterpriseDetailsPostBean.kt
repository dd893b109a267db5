/*
 * Request body with an optional client number, null by default.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class EnterpriseDetailsPostBean(
    var clientNum: String? = null
)
