/*
 * Copies the "phone" extra from a VerificationCodeActivity's launch intent into its phone field. A
 * missing bundle, a missing key or a null value all leave the field's current value in place.
 */
package com.welsalix.data.vas.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 注入路由参数 phone
class `VerificationCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The serialization service is looked up again on every inject.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VerificationCodeActivity
        substitute.phone = substitute.intent.extras?.getString("phone", substitute.phone) ?: substitute.phone
    }
}
