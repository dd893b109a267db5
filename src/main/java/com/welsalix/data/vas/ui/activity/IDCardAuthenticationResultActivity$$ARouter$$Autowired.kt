/*
 * Reads the "fromData" intent extra into the target IDCardAuthenticationResultActivity's fromData,
 * cast to MetaVerifyWithOCRResultBean. A missing extra leaves the field null. The target argument
 * must be that activity, or the cast throws.
 */
package com.welsalix.data.vas.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.welsalix.data.vas.model.bean.MetaVerifyWithOCRResultBean

class  `IDCardAuthenticationResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: IDCardAuthenticationResultActivity = target as IDCardAuthenticationResultActivity
        substitute.fromData = substitute.getIntent().getSerializableExtra("fromData") as MetaVerifyWithOCRResultBean?
    }
}
