/*
 * Fills ModifyPwdActivity.phone from the intent that launched it, as an ARouter ISyringe injector.
 */
package com.welsalix.data.vas.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 注入路由参数 phone
class `ModifyPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // A target of any other type fails with ClassCastException. With no extras, or no phone
        // key in them, the field keeps its current value because getString falls back to it.
        val substitute = target as ModifyPwdActivity
        substitute.phone = (if (substitute.intent.extras == null)
                                substitute.phone
                             else
                                 substitute.intent.extras!!.getString("phone", substitute.phone))
    }
}
