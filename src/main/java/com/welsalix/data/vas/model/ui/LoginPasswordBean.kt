package com.welsalix.data.vas.model.ui

import androidx.annotation.Keep
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.utlis.DeviceUtils

/**
 * device: 设备唯一标识 ,
 *  os: 操作平台 ,
 *   password: 密码 ,
 *   terminal: 端ID ,
 *   userName: 用户名
 */

@Keep
data class LoginPasswordBean(
    var terminal: Int = 1,
    var userName: String? = null,
    var password: String? = null,
    var device: String = DeviceUtils.getAndroidId(MineApplication.instance).toString(),
    var os: String = DeviceUtils.getBasicDeviceInfo(),
)
