/*
 * Copies the "user_id" long extra from the launching intent into SystemListActivity.targetId, and
 * fetches ARouter's SerializationService.
 */
package com.welsalix.data.vas.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SystemListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as SystemListActivity
        // The current targetId, -1 by default, is the fallback when the extra is absent.
        substitute.targetId =
            substitute.intent.getLongExtra("user_id", substitute.targetId!!)
    }
}
