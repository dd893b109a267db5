/*
 * Drives StartActivity under Robolectric against a StubSession's in-process server along three
 * start paths: a first run with no stored consent, a run where the server offers a newer version,
 * and a run with a stored server id and refresh token. Before any activity is built, each test
 * sets the system property vas.bootstrap.host to the stub's port so the app's bootstrap requests
 * reach the stub. Each test reads its outcome from the next activity the app asked to start and
 * from values left in MMKV.
 */
package com.welsalix.data.vas.base

import android.app.AlertDialog
import com.welsalix.data.vas.MainActivity
import com.welsalix.data.vas.R
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.activity.StartActivity
import com.welsalix.data.vas.ui.login.SelectServerIDActivity
import com.welsalix.data.vas.utlis.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The app's start: MineApplication, then StartActivity, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val s = StubSession()
    /**
     * MMKV key under which the consent is kept as a boolean; the second and third tests set it to
     * true before start, so they begin with consent already given.
     */
    private val consent = "https://www.vas-app.example/agreement/useragreement"

    @Before
    fun pointAtStub() {
        // Must be set before an activity is built, because the start requests read this host.
        System.setProperty("vas.bootstrap.host", "http://127.0.0.1:${s.server.port()}")
    }

    @After
    fun stop() {
        // Cleared so a later test in the same JVM is not sent to this test's stopped server.
        System.clearProperty("vas.bootstrap.host")
        s.stop()
    }

    @Test
    fun firstRunAsksForConsentThenServerChoice() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertTrue(s.texts(start.window.decorView).contains(start.getString(R.string.text_privacy_policy_title)))
        // confirm clicks the last shown btn_confirm, which here is the consent popup's button.
        s.confirm(start)
        assertTrue(MMKVUtils.getBoolean(consent))
        assertEquals(SelectServerIDActivity::class.java.name, s.startedIntent().component!!.className)
    }

    @Test
    fun newerVersionIsDownloadedAndOpensTheInstaller() {
        // The stub now reports version code 6, which the test expects to be newer than the app's
        // own, so an update dialog appears.
        s.server.settings().versionCode = "6"
        MMKVUtils.putBoolean(consent, true)
        Robolectric.buildActivity(StartActivity::class.java).setup()
        // await runs the main looper until the dialog shows, because the version answer arrives
        // asynchronously.
        s.await("update offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val install = s.startedIntent()
        assertEquals("application/vnd.android.package-archive", install.type)
        val apk = RuntimeEnvironment.getApplication().contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() }
        // An APK is a zip archive, so a complete download starts with the zip signature "PK".
        assertEquals("PK", String(apk, 0, 2))
    }

    @Test
    fun knownServerAndRefreshTokenLogBackIn() {
        val bob = s.account("bob")
        val login = s.call("POST", "login", null, """{"userName":"bob","password":"Passw0rd1"}""").getAsJsonObject("data")
        MMKVUtils.putBoolean(consent, true)
        MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "10001")
        // Only the refresh token is stored and Authorization is left unset, so start must exchange
        // it for a new access token.
        MMKVUtils.putString("refreshToken", login.get("refreshToken").asString)
        MMKVUtils.putString("userInfo", s.call("GET", "user/self", bob.token).get("data").toString())

        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, s.startedIntent().component!!.className)
        val token = MMKVUtils.getString("Authorization")
        // The stored token differs from the login's access token, and the next line proves the
        // stub accepts it for bob.
        assertNotEquals(login.get("accessToken").asString, token)
        assertEquals(bob.id, s.call("GET", "user/self", token).getAsJsonObject("data").get("id").asLong)
        assertEquals("http://127.0.0.1:${s.server.port()}/platform/", MMKVUtils.getString(AppConfig.BASE_HOST_URL))
    }
}
