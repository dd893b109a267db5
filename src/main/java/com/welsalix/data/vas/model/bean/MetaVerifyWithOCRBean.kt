/*
 * Holds two nullable URL strings, both null by default, and is Java-Serializable.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MetaVerifyWithOCRBean(
    var certNationalUrl: String? = null,
    var certUrl: String? = null
) : Serializable
