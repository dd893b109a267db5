/*
 * ARouter injector that copies the user_id and isGroup extras from the launching intent into a
 * ReportActivity's fields, keeping each field's current value as the fallback.
 */
package com.welsalix.data.vas.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than a ReportActivity.
        val substitute = target as ReportActivity
        // Missing extras keep the field defaults, -1 and false.
        substitute.targetId = substitute.intent.getLongExtra("user_id", substitute.targetId!!)
        substitute.isGroup = substitute.intent.getBooleanExtra("isGroup", substitute.isGroup!!)
    }
}
