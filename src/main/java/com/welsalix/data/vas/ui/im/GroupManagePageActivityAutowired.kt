/*
 * When ARouter injects GroupManagePageActivity, copies the "group_id" extra into its groupId
 * field; with no extras or no such key, the field keeps its current value.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupManagePageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as GroupManagePageActivity
        val bundleExtras = activity.intent.extras
        activity.groupId = bundleExtras?.getString("group_id", activity.groupId) ?: activity.groupId // 处理可空性和默认值
    }
}
