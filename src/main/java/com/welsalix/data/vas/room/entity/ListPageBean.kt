/*
 * Pairs a page number with a page size; both are required.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep

@Keep
data class ListPageBean(
//pageNum分页参数
    var pageNum: Int,
    var pageSize: Int,
)
