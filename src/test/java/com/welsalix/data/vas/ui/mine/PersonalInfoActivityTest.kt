/*
 * Checks profile editing from PersonalInfoActivity against a StubSession with "nina" signed in for
 * each test. After each edit, the test compares three copies of the profile: the text on the
 * screen, the userInfo JSON in MMKV read through stored(), and user/self on the server read
 * through onServer(). The nickname test follows the screen that edits the nickname. The avatar
 * test posts a nickname RefreshEvent before picking a picture, so the avatar save must keep that
 * nickname.
 */
package com.welsalix.data.vas.ui.mine

import android.Manifest
import android.view.View
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.pick
import com.welsalix.data.vas.ui.picture
import com.welsalix.data.vas.utlis.MMKVUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile edit from the Me tab: the nickname screen and the avatar upload, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    private val s = StubSession()
    private val me = s.account("nina").also { s.signIn(it) }

    @After
    fun stop() = s.stop()

    /**
     * Parses the stored JSON again on each call, so every assertion sees the current stored state.
     */
    private fun stored() = Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)

    private fun onServer() = s.call("GET", "user/self", me.token).getAsJsonObject("data")

    @Test
    fun nicknameChangedAndShown() {
        val info = s.start(PersonalInfoActivity::class.java)
        assertEquals("nina", info.binding.tvNicknameValue.text.toString())
        s.tap(info, info.getString(R.string.text_nickname))
        val edit = s.follow(NickNameActivity::class.java)
        assertEquals("nina", edit.binding.nicknameEdittext.text.toString())
        edit.binding.nicknameEdittext.setText("Nina B")
        // The nickname is saved from the title bar's right text view, not from a button in the
        // form.
        edit.binding.titleBar.findViewById<View>(R.id.right_text_view).performClick()

        // The edit screen finishes after saving, and only then are the screen, storage and server
        // compared.
        s.await("nickname saved") { edit.isFinishing }
        assertEquals("Nina B", info.binding.tvNicknameValue.text.toString())
        assertEquals("Nina B", stored().nickName)
        assertEquals("Nina B", onServer().get("nickName").asString)
    }

    @Test
    fun avatarUploadedAndSavedWithTheNewNickname() {
        // Grants up front the camera and image-read permissions before the avatar row is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val info = s.start(PersonalInfoActivity::class.java)
        // A nickname changed on the nickname screen meanwhile must survive the avatar save.
        EventBus.getDefault().post(RefreshEvent("nickName", "Nina C"))
        pick(s.shown(info, info.getString(R.string.text_avatar)), picture("face.png", 0x3366cc))

        // headImage stays null until the upload answer has been stored.
        s.await("avatar saved") { stored().headImage != null }
        val self = onServer()
        assertTrue(self.get("headImage").asString.contains("/files/"))
        assertEquals(self.get("headImage").asString, stored().headImage)
        assertEquals(self.get("headImageThumb").asString, stored().headImageThumb)
        // The nickname from the RefreshEvent, not the one registered, must remain after the avatar
        // save.
        assertEquals("Nina C", stored().nickName)
    }
}
