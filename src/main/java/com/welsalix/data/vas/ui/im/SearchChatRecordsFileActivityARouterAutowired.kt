/*
 * Copies the "item_id" string and "isGroup" boolean extras from the launching intent into
 * SearchChatRecordsFileActivity, keeping each field's current value when an extra is absent.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchChatRecordsFileActivity$$ARouter$$Autowired` :       ISyringe {
  private var serializationService:
          SerializationService? = null
  override fun inject(target: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchChatRecordsFileActivity
    val bundle = substitute.intent.extras
    // A null bundle or a missing key leaves targetId unchanged.
    substitute.targetId = bundle?.getString("item_id", substitute.targetId)?:substitute.targetId
    substitute.isGroup =
      substitute.intent.getBooleanExtra("isGroup", substitute.isGroup!!)
  }
}
