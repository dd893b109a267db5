/*
 * Exercises the app's receive path end to end. Alice and bob are registered and made friends, bob
 * is signed in, and MineApplication's WebSocket is pointed at the stub's WebSocket port. Once the
 * connection listener reports the connection, alice sends over HTTP, and the test polls the
 * repository and session table until the message and an unread count of one appear. A recall
 * follows, then a second login of bob on a raw OkHttp socket, each awaited in turn while the main
 * looper runs.
 */
package com.welsalix.data.vas.base

import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.login.SelectServerIDActivity
import com.welsalix.data.vas.utlis.MMKVUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A message the stub server pushes to the logged-in user goes through MineApplication's queue to
 * HandleReceivedMessage: it is stored in its chat table and the session's unread count goes up; a
 * recall marks the stored message; a FORCE_OFFLINE ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class MessageQueueTest {
    private val s = StubSession()

    @After
    fun stop() {
        // The monitor and helper are used through their class-level calls, so both are stopped
        // here; otherwise their timer and socket would outlive this test.
        WebSocketGlobalMonitor.stopHeartbeatTimer()
        WebSocketHelper.destroy()
        s.stop()
    }

    @Test
    fun pushedMessageIsStoredRecalledAndForceOfflineEndsTheSession() {
        val alice = s.account("alice")
        val bob = s.account("bob")
        s.befriend(alice, bob)
        s.signIn(bob)
        val app = MineApplication.instance
        // Stored in MMKV before app.initWebSocket() runs, so the app connects to the stub's
        // WebSocket port.
        MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, "ws://127.0.0.1:${s.server.wsPort()}/")
        var connected = false
        app.initWebSocket()
        WebSocketGlobalMonitor.setConnectionListener(object : WebSocketGlobalMonitor.ConnectionListener {
            override fun onConnected() { connected = true }
            override fun onDisconnected() {}
            override fun onError(error: Throwable) {}
        })
        // onConnected is awaited under the name of the server's LOGIN_SUCCEEDED answer, the reply
        // that the monitor test shows leads to onConnected.
        s.await("LOGIN_SUCCEEDED") { connected }

        val messageId = s.call("POST", "message/private/send", alice.token, """{"recvId":${bob.id},"type":0,"content":"hello"}""")
            .getAsJsonObject("data").get("id").asLong.toString()
        // The chat table key is "private_<sender>_<receiver>"; for example, alice id 3 and bob id
        // 4 give "private_3_4".
        val targetId = "private_${alice.id}_${bob.id}"
        val repository = app.privateChatRepository()
        // Room queries go through s.io because Room refuses the main thread, which is the test's
        // thread.
        s.await("stored message") { s.io { repository.getPrivateChatById(targetId, messageId) } != null }
        assertEquals("hello", s.io { repository.getPrivateChatById(targetId, messageId) }!!.content)
        // The session row is looked up by bob's id, as the owner, together with the chat key.
        val session = s.io { MineApplication.appDatabase.sessionDao().getSessionAllById(bob.id.toString(), targetId) }!!
        assertEquals(1, session.unreadCount)
        assertEquals("hello", session.lastMessage)

        s.call("DELETE", "message/private/recall/$messageId", alice.token)
        s.await("recall marks the message") { s.io { repository.getPrivateChatById(targetId, messageId) }?.isRecall == true }

        // Bob logs in elsewhere: the server sends FORCE_OFFLINE to this connection.
        val other = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${s.server.wsPort()}/").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                    // A cmd 0 frame with bob's token logs bob in a second time, and the stub then
                    // sends FORCE_OFFLINE to the app's older connection.
                    webSocket.send("""{"cmd":0,"data":{"accessToken":"${bob.token}"}}""")
                }
            })
        // An emptied Authorization is the first sign the app ended the session; the checks below
        // confirm the refresh token, socket and navigation.
        s.await("session ended") { MMKVUtils.getString("Authorization") == "" }
        assertEquals("", MMKVUtils.getString("refreshToken"))
        assertFalse(WebSocketHelper.isConnected())
        assertEquals(SelectServerIDActivity::class.java.name, s.startedIntent().component!!.className)
        // Code 1000 is a normal closure.
        other.close(1000, null)
    }
}
