/*
 * Copies the "group_id" intent extra into GroupManageActivity.groupId. It keeps the current value
 * when the intent has no extras or has no such key.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupManageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetActivity = target as GroupManageActivity
        targetActivity.groupId = if (null == targetActivity.getIntent().extras) targetActivity.groupId else targetActivity.getIntent().extras!!.getString("group_id", targetActivity.groupId)
    }
}
