/*
 * Copies a SetRemarkActivity's intent extras into its fields when inject is called. fromType and
 * item_id fall back to the fields' current values when missing, and nickName is read only if the
 * intent carries extras.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetRemarkActivity$$ARouter$$Autowired` : ISyringe {
     private var serializationService: SerializationService? = null
     override fun inject(target: Any) {
         serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
         val substitute: SetRemarkActivity = target as SetRemarkActivity
         // The !! requires fromType and friendId to be non-null before inject, which their -1
         // starting values provide.
         substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType!!)
         substitute.friendId = substitute.intent.getLongExtra("item_id", substitute.friendId!!)
         val extras: Bundle? = substitute.intent.extras
         if (extras != null) {
             substitute.nickName = extras.getString("nickName", substitute.nickName)

         }

     }
 }
