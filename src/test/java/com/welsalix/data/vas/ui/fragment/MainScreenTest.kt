/*
 * Exercises MainActivity and its sessions tab with the app's own WebSocket connected to the stub
 * server. sessionsTab makes two friends, signs bob in, starts the screen, points the stored
 * WebSocket URL at the stub server's port and waits for the connection, then checks the tab bar
 * and returns the chat list fragment. Each test then causes a server-side event through a REST
 * call or the stub server and polls the list until the pushed data appears, before acting on the
 * row it shows.
 */
package com.welsalix.data.vas.ui.fragment

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.welsalix.data.vas.MainActivity
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.activity.AgentWebActivity
import com.welsalix.data.vas.ui.activity.SystemListActivity
import com.welsalix.data.vas.ui.adapter.SessionListAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen after sign-in (jobs 11, 12, 18): four tabs with the sessions tab shown; a message
 * pushed to the user lists its session with the unread count, and the long-press menu deletes it;
 * a system notice (a complaint handled) lists in the system list and opens as a web page.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val s = StubSession()
    private val alice = s.account("alice")
    private val bob = s.account("bob")

    @After
    fun stop() {
        // The heartbeat timer and socket are reached through their class names, so they are
        // stopped here before the session, or they would run on into the next test.
        WebSocketGlobalMonitor.stopHeartbeatTimer()
        WebSocketHelper.destroy()
        s.stop()
    }

    /** Bob signed in, on the main screen, with the app's WebSocket connected. */
    private fun sessionsTab(): ChatListFragment {
        s.befriend(alice, bob)
        s.signIn(bob)
        val main = s.start(MainActivity::class.java)
        // The stub server's WebSocket port is stored under the key the app reads, then
        // initWebSocket connects, and the test waits for isConnected before checking the screen.
        MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, "ws://127.0.0.1:${s.server.wsPort()}/")
        MineApplication.instance.initWebSocket()
        s.await("WebSocket connected") { WebSocketHelper.isConnected() }
        assertEquals(4, main.binding.bottomNavigationView.menu.size())
        assertEquals(R.id.chatListFragment, main.binding.bottomNavigationView.selectedItemId)
        // The fragment is found by a tag equal to its menu item id in string form.
        val tab = main.supportFragmentManager.findFragmentByTag(R.id.chatListFragment.toString()) as ChatListFragment
        assertTrue(tab.isVisible)
        return tab
    }

    /** Types into 搜索 and lets its debounce run out. */
    private fun ChatListFragment.search(text: String) {
        binding.searchView.etSearch.setText(text)
        // Advancing the main looper's clock by one second lets the search debounce fire without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The row's view holder is looked up by adapter position and cast to SessionListAdapter.VH,
     * whose binding the tests read.
     */
    private fun RecyclerView.row(i: Int) = s.views(this).let { findViewHolderForAdapterPosition(i) as SessionListAdapter.VH }

    @Test
    fun receivedMessageListsItsSessionWithUnreadCountAndDeleteRemovesIt() {
        val tab = sessionsTab()
        val list = tab.binding.recyclerView
        // alice sends to bob through REST; the server pushes the message to bob's app socket, and
        // the list is polled until the session row appears.
        s.call("POST", "message/private/send", alice.token, """{"recvId":${bob.id},"type":0,"content":"hello"}""")
        s.await("session listed") { list.adapter!!.itemCount == 1 }
        val row = list.row(0).binding
        assertEquals("alice", row.tvTitle.text.toString())
        assertEquals("hello", row.tvContent.text.toString())
        assertEquals(View.VISIBLE, row.badge.visibility)
        // One unread message gives a visible badge reading 1.
        assertEquals("1", row.badge.text)

        // A search for the row first; clearing it after the delete still leaves the list empty.
        tab.search("al")
        // The filter al still matches alice, so the row stays for the long-press.
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).itemView.performLongClick()
        // The delete item is searched for under the activity's decor view, and the last shown one
        // is tapped.
        s.views(tab.requireActivity().window.decorView).last { it.id == R.id.tv_chat_del && it.isShown }.performClick()
        s.await("session removed") { list.adapter!!.itemCount == 0 }
        // The session record stays in bob's database with an empty last message; the non-null
        // assertion fails if the record itself is gone. Private session ids have the form
        // private_<alice id>_<bob id>.
        val session = s.io { MineApplication.appDatabase.sessionDao().getSessionAllById("${bob.id}", "private_${alice.id}_${bob.id}") }
        assertEquals("", session!!.lastMessage)
        assertFalse(s.texts(list).contains("alice"))
        tab.search("")
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun systemNoticeListsAndOpens() {
        val tab = sessionsTab()
        val list = tab.binding.recyclerView
        // bob files a complaint against alice (targetType 1, type 2) so that there is one
        // complaint for the server to resolve.
        s.call("POST", "complaint/initiate", bob.token, """{"targetId":${alice.id},"targetName":"alice","targetType":1,"type":2,"content":"spam"}""")
        val complaint = s.call("GET", "complaint/page?maxPageId=0&status=1", bob.token).getAsJsonArray("data")[0].asJsonObject
        // Resolving it through the stub server is what makes a system notice reach bob's app; the
        // text given here is looked for later in the opened page.
        s.server.resolveComplaint(complaint.get("id").asLong, 1, "已核实")
        s.await("system session listed") { list.adapter!!.itemCount == 1 }
        assertEquals("系统消息", list.row(0).binding.tvTitle.text.toString())
        s.tapRow(list, 0)

        val notices = s.follow(SystemListActivity::class.java)
        s.await("notice listed") { notices.binding.lvSystem.adapter!!.itemCount == 1 }
        assertTrue(s.texts(notices.binding.lvSystem).contains("投诉处理结果"))
        s.tapRow(notices.binding.lvSystem, 0)
        val page = s.follow(AgentWebActivity::class.java)
        // The notice opens as HTML given to loadDataWithBaseURL; the assertion message prints the
        // whole HTML if the text is missing.
        val html = shadowOf(page.binding.webContainer.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("已核实"))
    }
}
