/*
 * Drives ReportActivity, started for a complaint against another account, and checks each outcome
 * against the stub server's complaint list read by page. The first test picks a reason, types
 * content, adds two pictures through pick, submits, then follows ReportResultActivity to
 * ReportListActivity and ReportDetailsActivity, checking the row text and the detail fields. The
 * second submits without a reason and checks the toast and that the server holds no complaint.
 * Both tests use the screen built in the field initialisers.
 */
package com.welsalix.data.vas.ui.activity

import android.Manifest
import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalix.data.vas.R
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.forgetFileProviderPaths
import com.welsalix.data.vas.ui.fragment.ReportListProgressFragment
import com.welsalix.data.vas.ui.pick
import com.welsalix.data.vas.ui.picture
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Complaints: one filed with two pictures (one from the gallery) is listed as in progress and opens in detail; one without a reason is refused. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    private val s = StubSession()
    private val me = s.account("carl").also { s.signIn(it) }
    /**
     * Field initialisers run in order, so carl is signed in before the screen starts; mallory's
     * account is made only to supply the target id.
     */
    private val report = s.start(ReportActivity::class.java, "user_id" to s.account("mallory").id, "isGroup" to false)

    @After
    fun stop() = s.stop()

    /**
     * Asks the server for the signed-in account's complaints with status 1 from the first page;
     * both tests read its data array.
     */
    private fun page() = s.call("GET", "complaint/page?maxPageId=0&status=1", me.token).getAsJsonArray("data")

    @Test
    fun complaintWithTwoPicturesIsListedInProgressAndOpens() {
        // FileProvider's cached paths are cleared before the pictures are picked, so the gallery
        // file under DCIM is resolved against this test's folders.
        forgetFileProviderPaths()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        s.tap(report, report.getString(R.string.label_complaint_reason))
        // The reason is found by its exact text among every TextView of the window and clicked
        // directly.
        s.views(report.window.decorView).filterIsInstance<TextView>().first { it.text == "疑似诈骗行为" }.performClick()
        report.binding.etContent.setText("asked me for money")
        // the second one a photo of the device's gallery (DCIM)
        val dcim = File(Environment.getExternalStorageDirectory(), "DCIM")
        pick(s.shown(report, "添加图片"), picture("a.png", 0xaa0000), picture("b.png", 0x00aa00, dcim))
        // The counter reads the picture count over nine; the test waits until it shows 2/9 before
        // checking the grid.
        s.await("pictures uploaded") { report.binding.tvImageNum.text == "2/9" }
        assertEquals(3, report.binding.multiImageView.childCount) // two pictures and the add button
        s.tap(report, report.getString(R.string.text_submit))

        val result = s.follow(ReportResultActivity::class.java)
        // single fails unless exactly one complaint is in progress; type 2 is what the server
        // stored for the reason picked above.
        val filed = page().single().asJsonObject
        assertEquals(2, filed.getAsJsonArray("images").size())
        assertEquals(2, filed.get("type").asInt)

        s.tap(result, result.getString(R.string.text_mine_complaint_look))
        val list = s.follow(ReportListActivity::class.java, recreated = true)
        val rows = list.supportFragmentManager.fragments.filterIsInstance<ReportListProgressFragment>().first().binding.recyclerView
        // The progress fragment fills its rows after the screen shows, so the count is polled
        // rather than read at once.
        s.await("listed") { rows.adapter!!.itemCount == 1 }
        val row = s.views(rows).first { it.id == R.id.content_tv } as TextView
        assertEquals(list.getString(R.string.complaint_content, "asked me for money"), row.text.toString())
        s.tapRow(rows, 0)

        val details = s.follow(ReportDetailsActivity::class.java)
        s.await("details") { details.binding.contentTv.text == "asked me for money" }
        assertEquals(details.getString(R.string.complaint_type_fraud), details.binding.reasonTv.text.toString())
        assertEquals(details.getString(R.string.text_complaint_progress), details.binding.tvResolvedStatus.text.toString())
        // The details list holds one item per uploaded picture, two here.
        assertEquals(2, (details.binding.recyclerView as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun complaintWithoutReasonIsRefused() {
        report.binding.etContent.setText("no reason picked")
        s.tap(report, report.getString(R.string.text_submit))
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast())
        s.await("nothing filed") { true }
        // The refused submit never reaches the server, so the in-progress page stays empty.
        assertEquals(0, page().size())
    }
}
