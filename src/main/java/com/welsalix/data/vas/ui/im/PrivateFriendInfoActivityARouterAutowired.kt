/*
 * Fills a PrivateFriendInfoActivity's fields from its launching Intent when ARouter calls inject.
 * Extras are read by key; a missing extra leaves id, fromType, isGroup, groupId and isCard at
 * their current values, while fromData becomes null.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.welsalix.data.vas.model.ui.FriendRequestListBean

class `PrivateFriendInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetActivity = target as PrivateFriendInfoActivity
        // id and fromType use non-null assertions for their defaults, so both need a value before
        // inject runs.
        targetActivity.id = targetActivity.intent.getLongExtra(
            "item_id",
            targetActivity.id!!
        )
        targetActivity.fromType = targetActivity.intent.getIntExtra(
            "fromType",
            targetActivity.fromType!!
        )
        targetActivity.fromData =
            targetActivity.intent.getSerializableExtra("fromData") as FriendRequestListBean?
        targetActivity.isGroup= targetActivity.intent.getBooleanExtra(
            "isGroup",
            targetActivity.isGroup
        )
        // group_id is read from the extras Bundle, which is null when the Intent carries no extras
        // at all.
        val bundle = targetActivity.intent.extras
        targetActivity.groupId=if (null == bundle) targetActivity.groupId else bundle.getString("group_id", targetActivity.groupId)
        targetActivity.isCard= targetActivity.intent.getBooleanExtra(
            "isCard",
            targetActivity.isCard
        )
    }

}
