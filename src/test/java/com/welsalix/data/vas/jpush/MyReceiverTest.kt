/*
 * Tests MyReceiver with JPush-style action names and extras. The manifest must register it for
 * NOTIFICATION_OPENED. An opened notification with JSON extras starts MainActivity in a new task
 * with the extras passed on, while a received notification or non-JSON extras start nothing.
 */
package com.welsalix.data.vas.jpush

import android.content.Intent
import com.welsalix.data.vas.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: an opened notification opens the main screen with the push's extras, through the manifest's receiver. */
@RunWith(RobolectricTestRunner::class)
class MyReceiverTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun push(action: String, extra: String) = Intent(action).setPackage(app.packageName)
        .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "VAS")
        .putExtra("cn.jpush.android.EXTRA", extra)

    @Test
    fun openedNotificationOpensTheMainScreen() {
        // Resolving through the shadow application checks the manifest registration; single()
        // fails on none or more than one receiver.
        val receivers = shadowOf(app).getReceiversForIntent(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}"))
        assertEquals(MyReceiver::class.java, receivers.single().javaClass)

        MyReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", """{"myKey":"chat"}"""))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // Only the NEW_TASK bit is checked by masking; a receiver's context is not an activity, so
        // a start from it needs this flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals("""{"myKey":"chat"}""", started.getStringExtra("cn.jpush.android.EXTRA"))
    }

    @Test
    fun receivedOrMalformedNotificationsOpenNothing() {
        MyReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{}"))
        MyReceiver().onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", "not json"))
        // null means neither of the two calls started any activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
