package com.welsalix.data.vas.ui.activity

import android.Manifest
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.fragment.ChatGroupFragment
import com.welsalix.data.vas.ui.pick
import com.welsalix.data.vas.ui.picture
import com.welsalix.data.vas.utlis.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Real-name check, with the server's enableRealName on: the Groups tab's "+" asks for it; both sides of
 * the ID card uploaded, the OCR check passed, the result screen shown; then "+" offers the new group.
 */
@RunWith(RobolectricTestRunner::class)
class IDCardAuthenticationActivityTest {
    private val s = StubSession().also { it.server.settings().enableRealName = true }
    private val me = s.account("ivan").also { s.signIn(it) }

    @After
    fun stop() = s.stop()

    @Test
    fun groupCreatedOnlyAfterASuccessfulCheck() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val tab = s.show(ChatGroupFragment())
        val host = tab.requireActivity()
        /** Taps the tab's "+" and waits for the popup that holds this view. */
        fun plus(popupView: Int) {
            s.tap(host, "创建群聊")
            s.await("popup") { s.views(host.window.decorView).any { it.id == popupView && it.isShown } }
            Thread.sleep(200) // the popup is set up 50 ms after showing
            shadowOf(Looper.getMainLooper()).idle()
        }
        plus(R.id.checked)
        s.tap(host, host.getString(R.string.text_read_agree))
        s.tap(host, host.getString(R.string.text_go_verify))
        val check = s.follow(IDCardAuthenticationActivity::class.java)
        s.tap(check, check.getString(R.string.text_submit))
        assertEquals(check.getString(R.string.text_id_card_authentication_tip1), ShadowToast.getTextOfLatestToast())

        pick(s.shown(check, check.getString(R.string.text_id_card_front)), picture("front.png", 0xcc3333))
        s.await("front uploaded") { check.certUrl != null }
        pick(s.shown(check, check.getString(R.string.text_id_card_back)), picture("back.png", 0x33cc33))
        s.await("back uploaded") { check.certNationalUrl != null }
        Thread.sleep(510) // the button ignores a second tap within 500 ms
        s.tap(check, check.getString(R.string.text_submit))

        val result = s.follow(IDCardAuthenticationResultActivity::class.java)
        assertEquals(result.getString(R.string.text_certification_success), result.binding.tvStatus.text.toString())
        assertEquals(View.GONE, result.binding.tvErrorTip.visibility)
        assertEquals(1, Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java).isRealName)
        assertEquals(1, s.call("GET", "user/self", me.token).getAsJsonObject("data").get("isRealName").asInt)
        plus(R.id.et_content)
    }
}
