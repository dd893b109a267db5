/*
 * Copies the "nickName" extra from a NickNameActivity's launch intent into its nickName field,
 * keeping the field's current value when the extra is absent.
 */
package com.welsalix.data.vas.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NickNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a NickNameActivity; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as NickNameActivity
        // A missing extra keeps the current value.
        substitute.nickName = substitute.intent.extras?.getString("nickName", substitute.nickName) ?: substitute.nickName
    }
}
