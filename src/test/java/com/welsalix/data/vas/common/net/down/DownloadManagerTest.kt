/*
 * Runs DownloadManager against a file uploaded to the StubSession server, using a plain
 * Application so MineApplication is not started. A Recorder callback collects the progress
 * arguments. When the downloaded total first reaches pauseAt, its hook calls pauseDownload and
 * blocks until the pause reaches onPause, leaving the partial file on disk. A second startDownload
 * with the same DownloadInfo must then continue from that file's length and finish with all of the
 * bytes.
 */
package com.welsalix.data.vas.common.net.down

import android.app.Application
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.common.config.AppConfig
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The download manager against the stub server's streaming download: a file is fetched with
 * progress, paused part way, then resumed from the saved length with a Range request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerTest {
    private val s = StubSession()

    @Before
    fun start() {
        // The manager reads its base host from AppConfig.BASE_HOST, so it is pointed at the stub's
        // prod-api path before each test.
        AppConfig.BASE_HOST = "http://127.0.0.1:${s.server.port()}/prod-api/"
    }

    @After
    fun stop() {
        // The manager is a shared instance, so it is destroyed before the server stops to leave no
        // running download for the next test.
        DownloadManager.getInstance().destroy()
        s.stop()
    }

    private class Recorder : DownloadCallback {
        /**
         * sizes collects each onProgress call's total argument, and totals collects its speed
         * argument; the test asserts on both as they stand.
         */
        val sizes = CopyOnWriteArrayList<Long>()
        var totals = CopyOnWriteArrayList<Long>()
        @Volatile var done: File? = null
        @Volatile var failure: String? = null
        @Volatile var paused = false
        var pauseAt = Long.MAX_VALUE
        var onPauseAt: (() -> Unit)? = null
        override fun onStart() {}
        override fun onProgress(progress: Int, total: Long, speed: Long) {
            sizes.add(total)
            totals.add(speed)
            // also clears onPauseAt before invoking it, so the pause fires once even though later
            // progress calls still satisfy total >= pauseAt.
            if (total >= pauseAt) onPauseAt?.also { onPauseAt = null }?.invoke()
        }
        override fun onComplete(file: File) { done = file }
        override fun onFailure(throwable: String) { failure = throwable }
        override fun onPause() { paused = true }
        override fun onCancel() {}
    }

    @Test
    fun downloadsPausesAndResumesFromTheSavedLength() {
        // A fixed seed gives the same 600 000 bytes on every run, so a pause at 200 000 falls
        // about a third of the way through.
        val bytes = Random(7).nextBytes(600_000)
        val url = s.upload(s.account("dora").token, "report.bin", bytes)
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val info = DownloadInfo(url, dir.absolutePath, "report.bin")
        val manager = DownloadManager.getInstance()

        // Pause after 200 KB: the writer waits until the pause has run on main.
        val first = Recorder()
        val pauseDone = CountDownLatch(1)
        first.pauseAt = 200_000
        first.onPauseAt = {
            manager.pauseDownload(url, object : DownloadCallback by first {
                override fun onPause() { first.onPause(); pauseDone.countDown() }
            })
            pauseDone.await(10, TimeUnit.SECONDS)
        }
        manager.startDownload(info, first)
        // The test expects a paused download to report through both onPause and onFailure.
        s.await("pause") { first.paused && first.failure != null }
        val saved = File(dir, "report.bin").length()
        // The saved length must be partial: at least 1 and less than 600 000.
        assertTrue("part saved: $saved", saved in 1 until bytes.size)

        // Resume: the request starts at the saved length and progress counts from there.
        val second = Recorder()
        manager.startDownload(info, second)
        s.await("resumed download") { second.done != null || second.failure != null }
        assertEquals(null, second.failure)
        assertArrayEquals(bytes, second.done!!.readBytes())
        // The first report already exceeds the saved length, so counting resumed from it rather
        // than from zero; for example, saved 200 000 gives a first report above 200 000.
        assertTrue(second.sizes.first() > saved)
        assertEquals(bytes.size.toLong(), second.sizes.last())
        // The last speed argument also equals the full file size.
        assertEquals(bytes.size.toLong(), second.totals.last())
    }
}
