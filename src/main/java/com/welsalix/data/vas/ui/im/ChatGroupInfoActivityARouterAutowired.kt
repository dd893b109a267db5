/*
 * Implements ARouter's ISyringe hook, so a ChatGroupInfoActivity receives its routed argument when
 * inject is called.
 */
package com.welsalix.data.vas.ui.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills ChatGroupInfoActivity.groupId from the "group_id" extra, keeping the current value when there are no extras.
class `ChatGroupInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target:Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // ChatGroupInfoActivity.
        val substitute = target as ChatGroupInfoActivity
        // The default passed to getString also keeps the old groupId when extras exist but lack
        // "group_id".
        substitute.groupId =
            if (substitute.getIntent().getExtras() == null) substitute.groupId else substitute.getIntent().getExtras()!!.getString("group_id", substitute.groupId)

    }
}
