/*
 * Wraps a list of Record entries with current, pages, size and total counts.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep

@Keep
data class GroupJoinAuditRequestBean (
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
)
