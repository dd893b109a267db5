/*
 * Enterprise domain, validity, status and connection URLs. Every field is required and non-null.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class EnterpriseDetailsBean(
    var domain: String,
    var isValid: String,
    var status: String,
    var tcpUlr: String,
    var tcpUrl: String,
    var wsUrl: String
)
