/*
 * Fills an InviteFriendsActivity's group id, group entity and mode number from its launch intent
 * when ARouter injects it. The id and mode keep their field defaults when absent, but the group
 * entity is set to null.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welsalix.data.vas.room.entity.GroupEntity

// ARouter finds this injector by its class name
class `InviteFriendsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InviteFriendsActivity
        substitute.groupId = if (substitute.intent.extras == null) substitute.groupId else substitute.intent.extras!!.getString("group_id", substitute.groupId)
        // Yields null when the extra is absent; an extra of any other serializable type would
        // throw ClassCastException at this cast.
        substitute.groupInfo = substitute.intent.getSerializableExtra("group_info") as GroupEntity?
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
    }
}
