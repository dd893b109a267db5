/*
 * Copies routed intent extras into SearchChatRecordsImageActivity: "item_id" goes into targetId
 * and "isGroup" into isGroup. Each field keeps its current value when the extra is missing.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchChatRecordsImageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchChatRecordsImageActivity
    // When the intent carries no extras bundle at all, targetId is left unchanged.
    substitute.targetId = if (substitute.getIntent().getExtras() == null) substitute.targetId else substitute.getIntent().getExtras()!!.getString("item_id", substitute.targetId)
    // The current isGroup is the default, so it must be non-null when this runs.
    substitute.isGroup = substitute.getIntent().getBooleanExtra("isGroup", substitute.isGroup!!)
  }
}
