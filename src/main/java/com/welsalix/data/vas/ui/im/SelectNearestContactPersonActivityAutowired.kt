/*
 * Copies the routed extras into the activity's autowired fields, keeping each field's current
 * value when its extra is absent. It has to run before initData, which reads targetId and isGroup.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welsalix.data.vas.net.okWs.Message

class `SelectNearestContactPersonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectNearestContactPersonActivity
        substitute.friendId =
            substitute.intent.getLongExtra("item_id", substitute.friendId?:-1)
        substitute.nickName =
            if (null == substitute.intent.extras) substitute.nickName else substitute.intent.extras!!.getString(
                "nickName",
                substitute.nickName
            )
        // The fallback is the non-null current value, so getString returns it for a missing or
        // null entry and the assertion holds.
        substitute.targetId =
            (if (null == substitute.intent.extras) substitute.targetId else substitute.intent.extras!!.getString(
                "targetId",
                substitute.targetId
            ))!!
        substitute.isGroup = substitute.intent.getBooleanExtra("isGroup", substitute.isGroup)
        substitute.isForward = substitute.intent.getBooleanExtra("isForward", substitute.isForward)
        // A missing entry yields null, which sendForward then sends as null content and type.
        substitute.message = substitute.intent.getSerializableExtra("chat_message") as Message?
    }
}
