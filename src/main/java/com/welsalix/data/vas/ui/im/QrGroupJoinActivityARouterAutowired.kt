/*
 * Copies the route's intent extras into a QrGroupJoinActivity: group_id as a String, and
 * group_info as a Serializable cast to GroupEntity.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welsalix.data.vas.room.entity.GroupEntity

class `QrGroupJoinActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetContext: QrGroupJoinActivity = target as QrGroupJoinActivity
        // If the extras bundle or the key is missing, groupId keeps its current value, which is
        // the empty string by default.
        targetContext.groupId = targetContext.intent.extras?.getString("group_id", targetContext.groupId) ?: targetContext.groupId
        // Null when the extra is absent, and an extra of another type throws ClassCastException.
        targetContext.groupInfo = targetContext.intent.getSerializableExtra("group_info") as  GroupEntity?
    }
}
