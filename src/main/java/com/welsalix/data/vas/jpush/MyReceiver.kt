/*
 * Receives push broadcasts and branches on the intent action. Registration and custom-message
 * actions are only logged. A received notification has its title, alert text and extra string
 * logged. An opened notification starts MainActivity with the whole push bundle, but only if the
 * extra string parses as JSON. The NotificationManager is looked up on the first broadcast and
 * kept in a field for later broadcasts on the same instance.
 */
package com.welsalix.data.vas.jpush

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welsalix.data.vas.MainActivity
import com.welsalix.data.vas.utlis.AndroidUtil

import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class MyReceiver : BroadcastReceiver() {
    companion object {
        const val TYPE_THIS = "type_this"
        const val TYPE_ANOTHER = "type_another"
    }

    private val TAG = "MyReceiver"

    private var notificationManager: NotificationManager? = null


    /**
     * Every broadcast is logged with its printed extras first. The NOTIFICATION_RECEIVED and
     * NOTIFICATION_OPENED branches require the intent to carry extras, because they unwrap them
     * with !!.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (null == notificationManager) {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        val extras = intent.extras
        Logger.d(
            TAG,
            "onReceive - " + intent.action + ", extras: " + AndroidUtil.printBundle(extras)
        )
        when (intent.action) {
            "cn.jpush.android.intent.REGISTRATION" -> {
                Logger.d(TAG, "JPush 用户注册成功")
            }
            "cn.jpush.android.intent.MESSAGE_RECEIVED" -> {
                Logger.d(TAG, "接受到推送下来的自定义消息")
            }
            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> {
                Logger.d(TAG, "接受到推送下来的通知")
                receivingNotification(context, extras!!)
            }
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> {
                Logger.d(TAG, "用户点击打开了通知")
                openNotification(context, extras!!)
            }

            else -> {
                Logger.d(TAG, "Unhandled intent - " + intent.action)
            }
        }
    }

    /**
     * Reads three string keys from the push bundle and logs each one. A missing key is logged as
     * null. Nothing else is done with the values.
     */
    private fun receivingNotification(context: Context?, bundle: Bundle) {
        val title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")
        Logger.d(TAG, " title : $title")
        val message = bundle.getString("cn.jpush.android.ALERT")
        Logger.d(TAG, "message : $message")
        val extras = bundle.getString("cn.jpush.android.EXTRA")
        Logger.d(TAG, "extras : $extras")
    }


    /**
     * If the extra string is not valid JSON, a JSONException skips the launch, and a warning is
     * logged instead.
     */
    private fun openNotification(context: Context, bundle: Bundle) {
        try {
            val extras = bundle.getString("cn.jpush.android.EXTRA")
            // Only validates that the extras are JSON; the value itself is not used
            JSONObject(extras).optString("myKey")

            val intent = Intent(context, MainActivity::class.java)
            // The full push bundle is forwarded, so MainActivity receives the same keys this
            // receiver read.
            intent.putExtras(bundle)
            // NEW_TASK is needed because the activity is started from a receiver context, not from
            // an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

        } catch (e: JSONException) {
            Logger.w(TAG, "Unexpected: extras is not a valid json", e)
            return
        }
    }

}
