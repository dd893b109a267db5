/*
 * Fills the activity's `uid` from the launching intent's "user_id" long extra whenever ARouter
 * runs injection, and keeps the field's current value when that extra is absent.
 */
package com.welsalix.data.vas.ui.im.webrtc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CalleeChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target passed in is not a CalleeChatActivity.
        val substitute = target as CalleeChatActivity
        substitute.uid = substitute.intent.getLongExtra("user_id", substitute.uid)
    }
}
