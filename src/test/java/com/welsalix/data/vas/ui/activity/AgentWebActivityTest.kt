/*
 * Starts AgentWebActivity straight through Robolectric with extras built by open, then reads what
 * its WebView was asked to load through the WebView shadow. One test passes a URL and a title and
 * checks both; the other passes HTML with contentType 0, checks it went to loadDataWithBaseURL as
 * text/html, then checks that back finishes the screen.
 */
package com.welsalix.data.vas.ui.activity

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.welsalix.data.vas.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page screen: a URL is loaded, and a rich-text notice (contentType 0) is shown as HTML. */
@RunWith(RobolectricTestRunner::class)
class AgentWebActivityTest {
    private fun open(vararg extras: Pair<String, Any>): AgentWebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AgentWebActivity::class.java)
        // Int values are put as Int extras, so contentType 0 is read as a number; every other
        // value, such as the URL or title, is put as its string form.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(AgentWebActivity::class.java, intent).setup().get()
    }

    /**
     * The WebView is taken as the first child of webContainer; the cast fails if the screen puts
     * any other view there first.
     */
    private fun AgentWebActivity.webView() = binding.webContainer.getChildAt(0) as WebView

    @Test
    fun urlIsLoadedUnderItsTitle() {
        val page = open("url" to "https://www.company.example/agreement/privacy", "title" to "Privacy")
        assertEquals("https://www.company.example/agreement/privacy", shadowOf(page.webView()).lastLoadedUrl)
        assertEquals("Privacy", page.binding.titleBar.findViewById<TextView>(R.id.left_text_view).text.toString())
    }

    @Test
    fun richTextNoticeIsShownAsHtml() {
        val html = "<h3>投诉处理结果</h3><p>您的投诉已处理</p>"
        val page = open("richText" to html, "contentType" to 0, "title" to "通知")
        val shown = shadowOf(page.webView()).lastLoadDataWithBaseURL
        assertEquals(html, shown.data)
        assertEquals("text/html", shown.mimeType)
        // Back with no page history closes the screen.
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
