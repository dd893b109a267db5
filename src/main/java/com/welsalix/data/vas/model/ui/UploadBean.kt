/*
 * Pairs a multipart file part with an isPermanent flag that defaults to false.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep
import okhttp3.MultipartBody

@Keep
data class UploadBean(
    var file: MultipartBody.Part? = null,
    var isPermanent: Boolean? = false
)
