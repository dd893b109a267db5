/*
 * Fills a ReportResultActivity from its launching intent, reading user_id as a Long and isGroup as
 * a Boolean. Each falls back to the field's current value when the extra is absent.
 */
package com.welsalix.data.vas.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as ReportResultActivity
        // Both fallbacks use !!, so userId and isGroup must be non-null when inject runs. Their
        // initial values of -1 and false meet that.
        target.userId = target.intent.getLongExtra("user_id", target.userId!!)
        target.isGroup = target.intent.getBooleanExtra("isGroup", target.isGroup!!)
    }
}
