/*
 * Fills TeenageModePasswordActivity's teenagePasswordType and teenageModePasswordOne from the
 * launching intent. Each field keeps its current value when its extra is missing.
 */
package com.welsalix.data.vas.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeenageModePasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TeenageModePasswordActivity = `object` as TeenageModePasswordActivity
        substitute.teenagePasswordType = substitute.getIntent().getIntExtra("teenagePasswordType", substitute.teenagePasswordType)
        // The extras bundle is null-checked first. Bundle.getString with a default returns that
        // default for an absent key, so the field stays "" unless a first password was passed.
        substitute.teenageModePasswordOne = if (substitute.getIntent().getExtras() == null) substitute.teenageModePasswordOne else substitute.getIntent().getExtras()!!.getString("teenageModePasswordOne", substitute.teenageModePasswordOne)
    }
}
