package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

/** An image captcha: its id, sent back with the typed code, and the picture as base64. */
@Keep
data class ImgCodeModelBean(
    var id: String,
    var image: String
)
