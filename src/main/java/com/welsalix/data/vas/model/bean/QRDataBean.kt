/*
 * Carries a QR type and content plus an enterprise string.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.utlis.MMKVUtils

/**
 * The enterprise default is read from MMKVUtils again each time an instance omits it.
 */
@Keep
data class QRDataBean(
    var qr_type:String,
    var qr_content:String,
    // defaults to the stored service id
    var qr_enterprise:String = MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID)
)
