/*
 * Tests SettingActivity with "sam" signed in through a StubSession. The field initializer waits
 * until the version code text is filled before any test runs. The toggle test taps rows by their
 * text and polls user/self until the server reflects the change. The log test writes a Logger
 * line, waits for it on disk, and reads the shared file back through the ContentResolver. The
 * logout test first opens a real socket so that logout has something to close. It then checks that
 * tokens and the service id are cleared and the old token stops working, and logs in again through
 * the server choice.
 */
package com.welsalix.data.vas.ui.mine

import android.content.Intent
import android.net.Uri
import com.orhanobut.logger.Logger
import com.welsalix.data.vas.MainActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.R
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.forgetFileProviderPaths
import com.welsalix.data.vas.ui.login.LoginPasswordActivity
import com.welsalix.data.vas.ui.login.SelectServerIDActivity
import com.welsalix.data.vas.utlis.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: a toggle stored on the server, the log export, and logout back to the server choice. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val s = StubSession()
    private val me = s.account("sam").also { s.signIn(it) }
    private val settings = s.start(SettingActivity::class.java).also { a -> s.await("settings shown") { a.binding.tvVersionCode.text.isNotEmpty() } }

    @After
    fun stop() {
        // Clears the property set by the logout test and stops the heartbeat and the socket opened
        // by initWebSocket before the session itself stops.
        System.clearProperty("vas.bootstrap.host")
        WebSocketGlobalMonitor.stopHeartbeatTimer()
        WebSocketHelper.destroy()
        s.stop()
    }

    private fun self() = s.call("GET", "user/self", me.token).getAsJsonObject("data")

    @Test
    fun friendVerifyToggleIsStoredOnTheServer() {
        // The switch starts off for a new account.
        assertEquals(false, settings.binding.switchAddFriendVerify.isChecked)
        s.tap(settings, settings.getString(R.string.text_friend_verify))
        assertTrue(settings.binding.switchAddFriendVerify.isChecked)
        s.await("manual approve on the server") { self().get("isManualApprove").asBoolean }

        // The searchable row posts searchFlag through the shared msg-remind path.
        s.tap(settings, settings.getString(R.string.text_searchable))
        // searchFlag changes to 0 while msgRemindFlag, sent through the same path, must stay 1.
        s.await("searchFlag off on the server") { self().get("searchFlag").asInt == 0 }
        assertEquals(1, self().get("msgRemindFlag").asInt)
    }

    @Test
    fun logExportSharesTheLogFile() {
        forgetFileProviderPaths()
        Logger.d("export me %d", 42)
        val app = RuntimeEnvironment.getApplication()
        // The log line reaches the file asynchronously, so this waits until some file in the
        // logger folder holds it. orEmpty covers listFiles answering null while the folder does
        // not exist yet.
        s.await("log written") {
            app.getExternalFilesDir(null)!!.resolve("logger").listFiles().orEmpty().any { "export me 42" in it.readText() }
        }
        s.tap(settings, settings.getString(R.string.text_export_log))
        // The started activity is a chooser; the actual send intent is carried in its
        // EXTRA_INTENT, and the file Uri in that intent's EXTRA_STREAM.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.welsalix.data.vas.fileprovider", uri.authority)
        // Reading through the ContentResolver shows the Uri resolves to the log file written
        // above.
        val text = app.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        assertTrue(text, text.contains("export me 42"))
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToServerChoice() {
        // The socket the login chain opens: at logout the app closes it while the server drops it.
        MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, "ws://127.0.0.1:${s.server.wsPort()}/im")
        MineApplication.instance.initWebSocket()
        // The server marks the user online once the socket has logged in.
        s.await("socket logged in") { self().get("online").asBoolean }
        s.tap(settings, settings.getString(R.string.text_logout))
        s.confirm(settings)

        val choice = s.follow(SelectServerIDActivity::class.java)
        assertEquals("", MMKVUtils.getString("Authorization"))
        assertEquals("", MMKVUtils.getString("refreshToken"))
        assertEquals("", MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID))
        // The old token must stop working on the server, not only be cleared locally.
        s.await("session ended on the server") { runCatching { self() }.isFailure }

        // The same server run answers the next login, through the server choice.
        System.setProperty("vas.bootstrap.host", "http://127.0.0.1:${s.server.port()}")
        choice.binding.tvNoServerId.performClick()
        s.follow(LoginPasswordActivity::class.java).binding.run {
            etPhone.setText("sam")
            etPassword.setText("Passw0rd1")
            checked.isChecked = true
            btnLogin.performClick()
        }
        s.startedIntent(MainActivity::class.java)
        // The new login reaches the same account, by its id.
        assertEquals(me.id, s.call("GET", "user/self", MMKVUtils.getString("Authorization")).getAsJsonObject("data").get("id").asLong)
    }
}
