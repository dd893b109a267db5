/*
 * Copies the routing extras from the activity's intent into its Autowired fields when ARouter
 * injects it. Each field keeps its current value when its extra is absent.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welsalix.data.vas.net.okWs.Message

class `SelectNewChatActivity$$ARouter$$Autowired` : ISyringe{
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as SelectNewChatActivity
    substitute.targetId = substitute.intent.extras?.getString("targetId", substitute.targetId)?:substitute.targetId
    substitute.isGroup = substitute.intent.getBooleanExtra("isGroup", substitute.isGroup)
    substitute.isForward = substitute.intent.getBooleanExtra("isForward", substitute.isForward)
    // The chat_message extra is read as a Serializable and cast to Message; with no extra, message
    // becomes null.
    substitute.message = substitute.intent.getSerializableExtra("chat_message") as Message?
  }
}
