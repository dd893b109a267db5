/*
 * Copies the "fromType" int extra of the launching intent into SelectGroupsActivity.fromType,
 * keeping the current value when the extra is absent.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectGroupsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectGroupsActivity
        // The !! requires fromType to be non-null before injection; its declared default is -1.
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType!!)
    }
}
