/*
 * Carries registration fields: mode defaults to phone, and device and os are read from DeviceUtils
 * whenever construction leaves them out.
 */
package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.utlis.DeviceUtils

/**
 * MineApplication.instance must already be set before constructing this class with the default
 * device value.
 */
@Keep
data class RegisterBean(
    var code: String? = null,
    var email: String? = null,//邮箱
    var mode: String = "phone",//手机号注册
    var nickName: String? = null,
    var password: String? = null,
    var phone: String? = null,
    var userName: String? = null,
    var device:String = DeviceUtils.getAndroidId(MineApplication.instance).toString(),
    var os: String = DeviceUtils.getBasicDeviceInfo()
)
