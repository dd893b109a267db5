/*
 * Fills a SelectFriendsActivity's fromType field from the "fromType" int extra of the intent that
 * launched it, as ARouter's field-injection hook.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectFriendsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectFriendsActivity
        // When the intent has no "fromType" extra, the field keeps its current value, which starts
        // at -1.
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType!!)
    }
}
