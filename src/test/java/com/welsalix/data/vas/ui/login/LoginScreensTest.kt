/*
 * Drives the login, registration and password screens under Robolectric against a fresh StubServer
 * for each test. setUp points the bootstrap host property at that server and stores the service
 * id, platform URL and WebSocket URL, as if the server had already been chosen. Tests type into
 * the activities' bindings and tap views, then wait for a toast, a captcha id or a started
 * activity with waitFor. waitFor idles the paused main looper so that answers from other threads
 * get delivered. Direct HTTP calls through call register users beforehand and read user/self or
 * login codes afterwards. tearDown undoes what setUp and the login chain start.
 */
package com.welsalix.data.vas.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.common.utils.CommonUtils
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.ui.touch
import com.welsalix.data.vas.ui.touchEndIcon
import com.welsalix.data.vas.room.helper.AppDatabase
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.widget.CustomVerifyPopup
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Server choice, login, registration and password reset through the screens of ui/login, against the
 * stub server (the bootstrap hosts are pointed at it, as the start command does).
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    private lateinit var server: StubServer
    /**
     * A getter, so it always uses the port of the server started for the current test; reading it
     * before setUp assigns server throws UninitializedPropertyAccessException.
     */
    private val base get() = "http://127.0.0.1:${server.port()}"
    /**
     * Used as both the userName and the phone in registerUser, so password and SMS logins with
     * this number reach the same account.
     */
    private val phone = "13800138000"

    @Before
    fun setUp() {
        // The service id "10001" given here is the one serverIdIsLookedUpAndStored expects the
        // server to resolve, while "99999" is refused.
        server = StubServer.start(0, 0, "10001")
        // Cleared again in tearDown, so the next test, with a new port, does not inherit this
        // address.
        System.setProperty("vas.bootstrap.host", base)
        // What the server choice stores (see serverIdIsLookedUpAndStored)
        MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "10001")
        MMKVUtils.putString(AppConfig.BASE_HOST_URL, "$base/platform/")
        MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, "ws://127.0.0.1:${server.wsPort()}/im")
        MineApplication.instance.initDatabase() // as the password screen, which leads to the others, does
    }

    @After
    fun tearDown() {
        // The server stops last, after the heartbeat timer, the socket and the databases that the
        // login chain may have opened.
        WebSocketGlobalMonitor.stopHeartbeatTimer()
        WebSocketHelper.destroy()
        AppDatabase.closeAllDatabases()
        System.clearProperty("vas.bootstrap.host")
        server.stop()
    }

    /**
     * A null json sends no body, as for GET. The token goes into the Authorization header exactly
     * as stored. For example, call("GET", "user/self", null, token) requests
     * $base/prod-api/user/self. use closes the response. A missing body fails at !!, and a
     * non-object body makes asJsonObject throw.
     */
    private fun call(method: String, path: String, json: String?, token: String? = null): JsonObject {
        val request = Request.Builder().url("$base/prod-api/$path")
            .method(method, json?.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", token) }
            .build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Registers by userName, with the phone doubling as the user name, so later logins type the
     * phone number.
     */
    private fun registerUser(password: String) = call("POST", "register",
        """{"mode":"userName","userName":"$phone","phone":"$phone","password":"$password","nickName":"Ann"}""")

    /**
     * Returns only the code field of the answer; forgottenPasswordIsResetWithTheSmsCode expects
     * 200 for the new password and 500 for the old one.
     */
    private fun loginCode(password: String) =
        call("POST", "login", """{"userName":"$phone","password":"$password"}""").get("code").asInt

    /** Idles the paused main looper until [probe] gives a value (answers come from other threads). */
    private fun <T> waitFor(what: String, probe: () -> T?): T {
        // Each round idles the looper before probing, so callbacks posted from background threads
        // run first. At 20 ms a sleep, the 15 s deadline allows roughly 750 rounds before the
        // AssertionError names what was awaited.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The next activity started for [className] (by ARouter's intent, not by the class itself). */
    private fun startedActivity(className: String): Intent = waitFor(className) {
        // Drains the started-activity queue until it gives null. Intents queued before the wanted
        // one are dropped, and those after it stay queued for the next check.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == className }
    }

    /**
     * showedToast answers false until the toast appears; takeIf turns false into null, so waitFor
     * keeps polling.
     */
    private fun toastShown(text: String) = waitFor("toast $text") { ShadowToast.showedToast(text).takeIf { it } }

    /**
     * setup() takes the activity through create, start and resume, so its views and binding are
     * ready when it is returned.
     */
    private inline fun <reified A : BaseActivity<*, *>> open(): A = Robolectric.buildActivity(A::class.java).setup().get()

    /** Taps the shown view with this text as a user does. */
    private fun tap(a: Activity, text: String) = touch(ArrayList<View>()
        .also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.last { (it as TextView).text == text && it.isShown })

    /** Answers the verify popup with the image code the server drew, which sends the SMS code. */
    private fun passCaptcha(activity: BaseActivity<*, *>) {
        // getDeclaredField searches only the activity's own class, so the fields id and
        // customPopup must be declared there, or NoSuchFieldException is thrown.
        fun field(name: String) = activity.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(activity)
        // The id stays empty until the captcha answer arrives; ifEmpty maps it to null so the wait
        // goes on.
        val captchaId = waitFor("image captcha") { (field("id") as String).ifEmpty { null } }
        val popup = field("customPopup") as CustomVerifyPopup
        popup.findViewById<EditText>(R.id.et_input).setText(server.lastCaptchaCode(captchaId))
        popup.findViewById<View>(R.id.btn_confirm).performClick()
        // Once this toast shows, the server has issued the SMS code that the callers then read
        // with lastSmsCode.
        toastShown(app.getString(R.string.text_verify_code_send_success))
    }

    @Test
    fun serverIdIsLookedUpAndStored() {
        val screen = open<ServerIDActivity>()
        // First an id the server does not know: the server's message must show as a toast, and no
        // screen may open.
        screen.binding.etServerId.setText("99999")
        tap(screen, app.getString(R.string.text_confirm))
        toastShown("服务器ID不存在")
        assertNull(shadowOf(app).nextStartedActivity)

        Thread.sleep(600) // singleClick lets one click through per 500 ms
        screen.binding.etServerId.setText("10001")
        tap(screen, app.getString(R.string.text_confirm))
        // Only after the valid id does the password login screen start, with the three host values
        // and the system config stored.
        startedActivity(LoginPasswordActivity::class.java.name)
        assertEquals("$base/platform/", MMKVUtils.getString(AppConfig.BASE_HOST_URL))
        assertEquals("ws://127.0.0.1:${server.wsPort()}/im", MMKVUtils.getString(AppConfig.BASE_HOST_WS_URL))
        assertEquals("10001", MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID))
        // systemConfig is stored as a JSON string, so containing the key is checked as text.
        assertTrue(MMKVUtils.getString("systemConfig").contains("registration"))
    }

    @Test
    fun passwordLoginStoresTokensAndRunsTheSyncChainToMain() {
        // The account must exist on the server before the screen tries to log in with it.
        registerUser("abc123")
        val screen = open<LoginPasswordActivity>()
        screen.binding.etPhone.setText(phone)
        screen.binding.etPassword.setText("abc123")
        // The typed password shows as dots; the eye at the field's end shows it, and a second tap hides it.
        val field = screen.binding.etPassword
        fun masked() = field.transformationMethod is PasswordTransformationMethod
        assertTrue(masked())
        touchEndIcon(field)
        assertFalse(masked())
        touchEndIcon(field)
        assertTrue(masked())
        // Every login in this file ticks the checked box before tapping the button.
        screen.binding.checked.isChecked = true
        screen.binding.btnLogin.performClick()

        // The main route comes last: after user/self, the WebSocket login, friends, the offline pulls,
        // groups and friend requests.
        startedActivity("com.welsalix.data.vas.MainActivity")
        // A user/self call with the stored token proves the token is live and belongs to this
        // phone's account.
        val token = MMKVUtils.getString("Authorization")
        val self = call("GET", "user/self", null, token).getAsJsonObject("data")
        assertEquals(phone, self.get("userName").asString)
        assertTrue(MMKVUtils.getString("refreshToken").isNotEmpty())
        // The stored userInfo is JSON text, so the server's id is checked as the literal
        // "id":<number> pair.
        assertTrue(MMKVUtils.getString("userInfo").contains("\"id\":${self.get("id").asLong}"))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStoresNothing() {
        registerUser("abc123")
        val screen = open<LoginPasswordActivity>()
        screen.binding.etPhone.setText(phone)
        // The same account with one character changed in the password.
        screen.binding.etPassword.setText("abc999")
        screen.binding.checked.isChecked = true
        screen.binding.btnLogin.performClick()

        toastShown("用户名或密码错误")
        // Nothing was stored: MMKVUtils.getString answers an empty string for the token.
        assertEquals("", MMKVUtils.getString("Authorization"))
        assertNull(shadowOf(app).nextStartedActivity)
        // The login screen stays open for another try.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun smsLoginWithTheIssuedCodeReachesMain() {
        registerUser("abc123")
        val screen = open<LoginVerificationCodeActivity>()
        screen.binding.etPhone.setText(phone)
        screen.binding.tvGetCode.performClick()
        // passCaptcha must come after tvGetCode, whose click fetches the image captcha that
        // passCaptcha waits for.
        passCaptcha(screen)

        screen.binding.etCode.setText(server.lastSmsCode(phone))
        screen.binding.checked.isChecked = true
        screen.binding.btnLogin.performClick()
        startedActivity("com.welsalix.data.vas.MainActivity")
        // The stored token is non-empty, which shows the SMS code was accepted.
        assertTrue(MMKVUtils.getString("Authorization").isNotEmpty())
    }

    @Test
    fun registrationLogsTheNewAccountIn() {
        // No registerUser here: the account is created through the screen itself.
        val screen = open<RegisterAccountActivity>()
        screen.binding.etPhone.setText(phone)
        screen.binding.tvGetCode.performClick()
        passCaptcha(screen)

        screen.binding.run {
            etCode.setText(server.lastSmsCode(phone))
            // The user name "ann" differs from the phone number, and both are checked on the
            // server afterwards.
            etUsername.setText("ann")
            etNickname.setText("Ann")
            etPasswordNew.setText("abc123")
            etConfirmPassword.setText("abc123")
            checked.isChecked = true
        }
        tap(screen, app.getString(R.string.text_register))
        startedActivity("com.welsalix.data.vas.MainActivity")
        val self = call("GET", "user/self", null, MMKVUtils.getString("Authorization")).getAsJsonObject("data")
        assertEquals("ann", self.get("userName").asString)
        assertEquals(phone, self.get("phone").asString)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        registerUser("abc123")
        val screen = open<SetLoginPasswordActivity>() // type 2 (forgot password) by default
        screen.binding.etPhone.setText(phone)
        screen.binding.tvGetCode.performClick()
        passCaptcha(screen)

        screen.binding.run {
            etCode.setText(server.lastSmsCode(phone))
            etPasswordNew.setText("xyz789")
            etConfirmPassword.setText("xyz789")
            btnSubmit.performClick()
        }
        toastShown(app.getString(R.string.text_reset_success))
        // The reset screen closes itself after success.
        assertTrue(screen.isFinishing)
        assertEquals(200, loginCode("xyz789"))
        assertEquals(500, loginCode("abc123"))
    }

    @Test
    fun legacyPhoneCodeScreenChecksTheTypedCodeLocally() {
        val screen = Robolectric.buildActivity(VerificationCodeActivity::class.java,
            Intent().putExtra("phone", phone)).setup().get()
        val input = screen.binding.verifyEditText.getChildAt(0) as EditText // the widget's hidden field
        // This code is refused: an error toast shows and the widget's content is cleared, with no
        // screen started.
        input.setText("123450")
        toastShown(app.getString(R.string.text_verify_code_error))
        assertEquals("", screen.binding.verifyEditText.getContent())

        input.setText("123456")
        val next = startedActivity(SetLoginPasswordActivity::class.java.name)
        // getIntExtra falls back to 0, so the assertion fails if the type extra is missing.
        assertEquals(1, next.getIntExtra("setLoginPasswordType", 0))
        assertEquals(phone, next.getStringExtra("phone"))
    }

    @Test
    fun passwordRuleIsSixToTwentyLettersAndDigits() {
        // Callers show the rule tip when isInvalidPassword answers true.
        listOf("abc123", "A1r4J2o8K4t5Q9q5Q4v0").forEach { assertFalse(it, CommonUtils.isInvalidPassword(it)) }
        // Each of these is refused: "ab12" has 4 characters and is too short, "abcdef" has no
        // digit, "123456" has no letter, "abc 123" holds a space, "abc12!" holds a symbol, and
        // "a1" repeated 11 times has 22 characters, past the 20-character limit. The accepted ones
        // above have 6 and 20 characters.
        listOf("ab12", "abcdef", "123456", "abc 123", "abc12!", "a1".repeat(11)).forEach {
            assertTrue(it, CommonUtils.isInvalidPassword(it))
        }
    }
}
