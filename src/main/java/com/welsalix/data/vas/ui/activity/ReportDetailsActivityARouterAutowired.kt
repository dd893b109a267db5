/*
 * Copies route extras into a ReportDetailsActivity by reading item_id as a Long from the
 * activity's intent, falling back to the field's current value.
 */
package com.welsalix.data.vas.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as ReportDetailsActivity
        // The fallback is read with !!, so itemId must be non-null when inject runs. Its initial
        // value of -1 meets that.
        target.itemId = target.intent.getLongExtra("item_id", target.itemId!!)
    }
}
