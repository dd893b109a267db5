/*
 * ARouter injector that sets SelectAtFriendsActivity.groupId from the group_id string extra,
 * keeping the current value when the intent has no extras or group_id is absent or null.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectAtFriendsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws for any target other than SelectAtFriendsActivity, including null.
    val substitute = target as SelectAtFriendsActivity
    substitute.groupId = if (substitute.intent.extras == null)
        substitute.groupId else substitute.intent.extras!!.getString("group_id", substitute.groupId)
  }
}
