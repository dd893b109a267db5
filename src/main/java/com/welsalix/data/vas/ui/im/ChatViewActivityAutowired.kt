/*
 * Copies launch extras from a ChatViewActivity's intent into its messageId, targetId and isGroup
 * fields. When an extra is absent, each field keeps its current value.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatViewActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService?=null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as ChatViewActivity
        // A null messageId falls back to -1 when the extra is missing.
        activity.messageId = activity.intent.getLongExtra("messageId", activity.messageId ?: -1)
        // targetId is read only when an extras bundle exists; otherwise it stays unchanged.
        activity.targetId = if (activity.intent.extras == null) activity.targetId else (activity.intent.extras!!.getString("targetId", activity.targetId))
        activity.isGroup = activity.intent.getBooleanExtra("isGroup", activity.isGroup)
    }
}
