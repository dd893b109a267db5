/*
 * Copies the launch intent's extras into an AgentWebActivity's url, richText, contentType and
 * title fields. A field keeps its current value when its key is missing or the intent carries no
 * extras.
 */
package com.welsalix.data.vas.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AgentWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    // Load fields from intent
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an AgentWebActivity; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as AgentWebActivity

        // The string fields check extras for null before calling getString on the Bundle; a
        // missing key returns the field's existing value.
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString("url", substitute.url)
        substitute.richText = if (substitute.intent.extras == null) substitute.richText else substitute.intent.extras!!.getString("richText", substitute.richText)
        // getIntExtra needs no null check: with no extras or no key it returns the current value,
        // 1 by default.
        substitute.contentType = substitute.intent.getIntExtra("contentType", substitute.contentType)
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
    }
}
