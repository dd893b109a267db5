/*
 * Holds one content item: id, type code, external link and rich text, all declared non-null.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class SystemContentBean(
    val contentType: Int,
    val externLink: String,
    val id: Long,
    val richText: String
)
