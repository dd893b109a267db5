/*
 * Copies the "teenageModeState" boolean extra from the launching intent into the matching
 * TeenageModeActivity field through ARouter's ISyringe inject hook.
 */
package com.welsalix.data.vas.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeenageModeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other object. When the extra is absent, the
        // field keeps its own value, which is false by default.
        val substitute: TeenageModeActivity = `object` as TeenageModeActivity
        substitute.teenageModeState = substitute.getIntent().getBooleanExtra(
            "teenageModeState",
            substitute.teenageModeState
        )
    }
}
