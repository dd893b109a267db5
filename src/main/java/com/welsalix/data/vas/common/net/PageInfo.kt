/*
 * Holds paging page numbers, each defaulting to -1.
 */
package com.welsalix.data.vas.common.net

data class PageInfo(
    var prev: Int = -1,
    var next: Int = -1,
    var last: Int = -1,
    var first: Int = -1
)
