/*
 * Carries the login fields: phone and code start as null, while device and os default to values
 * read from DeviceUtils.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.utlis.DeviceUtils

/**
 * Default values for device and os are computed again on each construction, reading
 * MineApplication.instance each time.
 */
@Keep
data class LoginCodeBean(
    var terminal: Int = 1,
    var phone: String? = null,
    var code: String? = null,
    var device: String = DeviceUtils.getAndroidId(MineApplication.instance).toString(),
    var os: String = DeviceUtils.getBasicDeviceInfo()
)
