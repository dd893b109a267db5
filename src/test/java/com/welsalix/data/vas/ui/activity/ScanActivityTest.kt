/*
 * Feeds images to ScanActivity through the picker that its title bar's right text opens, using
 * pick. The first test saves the bitmap QrJoinActivity draws for the signed-in account to a PNG,
 * opens the scanner from that screen and expects PrivateFriendInfoActivity to be started with the
 * account's id. The second picks a plain grey square and expects the qr_code_error toast with the
 * scanner still open. GraphicsMode NATIVE makes Robolectric draw real pixels, so the saved code
 * can be decoded.
 */
package com.welsalix.data.vas.ui.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.welsalix.data.vas.R
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.im.PrivateFriendInfoActivity
import com.welsalix.data.vas.ui.mine.QrJoinActivity
import com.welsalix.data.vas.ui.pick
import com.welsalix.data.vas.ui.picture
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** My QR code, picked as an image in the scanner, opens my profile; a picture without our code is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanActivityTest {
    private val s = StubSession()
    private val me = s.account("quinn").also { s.signIn(it) }

    @After
    fun stop() = s.stop()

    /**
     * The picker is opened from the title bar's right_text_view; pick then answers it with this
     * one path.
     */
    private fun scan(scanner: ScanActivity, path: String) = pick(scanner.binding.titleBar.findViewById<View>(R.id.right_text_view), path)

    @Test
    fun myQrCodeOpensMyProfile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val qr = s.start(QrJoinActivity::class.java)
        // The code is drawn after the screen starts, so this waits until the image view holds a
        // BitmapDrawable before saving its bitmap.
        s.await("QR code drawn") { qr.binding.ivQrCode.drawable is BitmapDrawable }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "my_qr.png")
        // PNG is lossless and ignores the quality of 100, so the file holds exactly the pixels of
        // the drawn code.
        file.outputStream().use { (qr.binding.ivQrCode.drawable as BitmapDrawable).bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        qr.binding.tvScan.performClick()
        val scanner = s.follow(ScanActivity::class.java)
        scan(scanner, file.absolutePath)
        val profile = s.startedIntent(PrivateFriendInfoActivity::class.java)
        // -1 is the default, so a missing item_id extra fails the comparison with the account id.
        assertEquals(me.id, profile.getLongExtra("item_id", -1))
    }

    @Test
    fun pictureWithoutOurCodeIsRefused() {
        val scanner = s.start(ScanActivity::class.java)
        scan(scanner, picture("plain.png", 0x808080))
        // The toast is polled because the refusal may come only after pick has returned.
        s.await("refusal") { ShadowToast.getTextOfLatestToast() == scanner.getString(R.string.qr_code_error) }
        assertFalse(scanner.isFinishing)
    }
}
