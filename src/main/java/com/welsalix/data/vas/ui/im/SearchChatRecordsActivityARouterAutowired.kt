/*
 * ARouter injector that reads item_id as a string into targetId and isGroup as a boolean, each
 * falling back to the field's current value.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchChatRecordsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchChatRecordsActivity
    // Checks for a null extras bundle first; getString then returns the fallback when item_id is
    // absent or null.
    substitute.targetId = if (substitute.getIntent().getExtras() == null) substitute.targetId else substitute.getIntent().getExtras()!!.getString("item_id", substitute.targetId)
    // The !! requires isGroup to be non-null before injection.
    substitute.isGroup = substitute.getIntent().getBooleanExtra("isGroup", substitute.isGroup!!)
  }
}
