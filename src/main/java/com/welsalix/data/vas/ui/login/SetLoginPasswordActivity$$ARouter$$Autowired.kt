/*
 * Copies the "phone" string and "setLoginPasswordType" int extras from a
 * SetLoginPasswordActivity's intent into its fields, and keeps each field's current value when its
 * extra is missing.
 */
package com.welsalix.data.vas.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetLoginPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target : Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than SetLoginPasswordActivity throws ClassCastException here.
        val substitute = target as SetLoginPasswordActivity

        substitute.phone = substitute.intent.extras?.getString("phone", substitute.phone) ?: substitute.phone

        substitute.setLoginPasswordType = substitute.intent.getIntExtra("setLoginPasswordType", substitute.setLoginPasswordType)

    }
}
