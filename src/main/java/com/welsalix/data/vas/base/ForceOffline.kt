/*
 * Handles being kicked offline. It shows the server's message and blanks the stored tokens and
 * server ID. It then tears down the message queue, the coroutine scope and the WebSocket
 * heartbeat, listener and connection. Finally it opens the server-selection screen and unwinds the
 * activity stack.
 */
package com.welsalix.data.vas.base

import android.content.Intent
import com.welsalix.data.vas.MainActivity
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.net.okWs.BaseMessage
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.ui.login.SelectServerIDActivity
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast

suspend fun forceOffline(application: MineApplication, message: BaseMessage) {
    //踢下线只清空登录验证信息
    application.toast( message.data.toString())
    // Values are overwritten with empty strings rather than removed, and other stored data such as
    // cached user info stays in place.
    MMKVUtils.putString("Authorization","")
    MMKVUtils.putString("refreshToken","")
    MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID,"")
    application.cleanupMessageQueue()
    MineApplication.resetCoroutineScope()
    WebSocketGlobalMonitor.stopHeartbeatTimer()
    WebSocketGlobalMonitor.removeListener()
    WebSocketGlobalMonitor.disconnect()

    val loginIntent = Intent(MineApplication.instance, SelectServerIDActivity::class.java)
    // NEW_TASK is required because the activity is started from the application context, which has
    // no task of its own.
    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    application.startActivity(loginIntent)

    ActivityStack.finishActivity(MainActivity::class.java)
    ActivityStack.clear()
}
