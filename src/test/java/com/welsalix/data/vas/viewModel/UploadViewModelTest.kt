/*
 * Tests UploadViewModel against a StubSession with "uma" signed in. The upload test starts an
 * image, a file and a video upload back to back, then waits once until all three LiveData values
 * are set before checking that the returned URLs end with the uploaded names. The failure test
 * checks the error LiveData. A missing image path is reported at once, and a failed download is
 * reported later.
 */
package com.welsalix.data.vas.viewModel

import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.picture
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Media upload to the stub server (image, file, video) and the download's failure report. */
@RunWith(RobolectricTestRunner::class)
class UploadViewModelTest {
    private val s = StubSession().also { it.signIn(it.account("uma")) }
    private val uploads = UploadViewModel()

    @After
    fun stop() = s.stop()

    @Test
    fun imageFileAndVideoAreUploaded() {
        uploads.imageUpload(picture("photo.png", 0x123456), false)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "notes.txt").apply { writeText("notes") }
        uploads.fileUploadMode(file.absolutePath, false)
        // 2048 bytes whose values count up and wrap around every 256.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        uploads.videoUpload(clip.absolutePath, false)

        s.await("uploads") {
            // Waits for all three together, since the uploads finish in no set order.
            uploads.imageUpload.value != null && uploads.fileUploadMode.value != null && uploads.videoUpload.value != null
        }
        val image = uploads.imageUpload.value!!
        assertTrue(image.originUrl.endsWith("/photo.png"))
        assertTrue(image.thumbUrl.contains("/files/"))
        assertTrue(uploads.fileUploadMode.value.toString().endsWith("/notes.txt"))
        assertTrue(uploads.videoUpload.value!!.videoUrl.endsWith("/clip.mp4"))
    }

    @Test
    fun missingFileAndUnreachableDownloadAreReported() {
        uploads.imageUpload("/no/such/picture.png", false)
        // Checked right after the call without waiting, so the missing file is reported before
        // imageUpload returns.
        assertEquals("图片文件不存在", uploads.error.value)

        uploads.fileDown("http://127.0.0.1:1/files/x/none.bin", false, RuntimeEnvironment.getApplication())
        // The download failure arrives asynchronously, so the test waits for the network error
        // message.
        s.await("download failure") { uploads.error.value == "网络错误，请检查网络连接" }
    }
}
