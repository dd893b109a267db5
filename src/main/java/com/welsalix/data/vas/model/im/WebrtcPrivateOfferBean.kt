package com.welsalix.data.vas.model.im

import androidx.annotation.Keep

//offer
@Keep
data class WebrtcPrivateOfferBean(
    var sdp:String? = null,
    var type:String? = "offer"
)
