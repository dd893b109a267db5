/*
 * Drives WebSocketGlobalMonitor directly against a StubServer, with a plain Application and its
 * own OkHttp calls instead of StubSession. The test registers accounts over HTTP, stores bob's
 * token in MMKV, then calls initWebSocket, setMessageHandler, setConnectionListener and connect in
 * that order. Every handler callback is pushed onto the received queue together with its method
 * name, and next drains that queue until the wanted callback appears. The connection, the chat
 * dispatch and the forced logout are checked one after another on the same connection.
 */
package com.welsalix.data.vas.net.okWs

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toMessage
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The WebSocket client against the stub server: it logs in with the stored token, reports the
 * connection once the server answers LOGIN_SUCCEEDED, hands a pushed chat message to its handler by
 * type, and a login of the same account elsewhere reaches onForceOffline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebSocketGlobalMonitorTest {
    /**
     * Created fresh for each test in startServer and stopped in stopAll.
     */
    private lateinit var server: StubServer
    private val http = OkHttpClient()
    /**
     * Callbacks arrive off the test thread, so a blocking queue lets the test wait for them; each
     * entry pairs the handler method's name with its message.
     */
    private val received = LinkedBlockingQueue<Pair<String, BaseMessage>>()

    @Before
    fun startServer() {
        server = StubServer.start(0, 0, "10001")
    }

    @After
    fun stopAll() {
        // Teardown stops the heartbeat, then the socket, and only then the server they talk to.
        WebSocketGlobalMonitor.stopHeartbeatTimer()
        WebSocketHelper.destroy()
        server.stop()
    }

    private fun call(method: String, path: String, token: String?, json: String?): JsonObject {
        val body = json?.toRequestBody("application/json".toMediaType())
        // Unlike StubSession, this helper sends the token with a "Bearer " prefix.
        val request = Request.Builder().url("http://127.0.0.1:${server.port()}/prod-api/$path")
            .method(method, body)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        http.newCall(request).execute().use { response ->
            val answer = JsonParser.parseString(response.body!!.string()).asJsonObject
            // Any answer code other than 200 fails the test and reports the path and the whole
            // answer.
            assertEquals("$path: $answer", 200, answer.get("code").asInt)
            return answer
        }
    }

    /** Registers and logs in an account; returns its id and access token. */
    private fun account(name: String): Pair<Long, String> {
        call("POST", "register", null, """{"mode":"userName","userName":"$name","password":"Passw0rd1","nickName":"$name"}""")
        val token = call("POST", "login", null, """{"userName":"$name","password":"Passw0rd1"}""")
            .getAsJsonObject("data").get("accessToken").asString
        val id = call("GET", "user/self", token, null).getAsJsonObject("data").get("id").asLong
        return id to token
    }

    /**
     * Waits up to 10 s for each queued callback and drops those with other names; if one poll gets
     * nothing, it throws AssertionError("no <name>").
     */
    private fun next(name: String): BaseMessage {
        while (true) {
            val (callback, message) = received.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $name")
            if (callback == name) return message
        }
    }

    @Test
    fun logsInDispatchesAndIsForcedOffline() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV is initialised by hand, because the plain Application set by @Config does not do
        // it.
        MMKVUtils.init(app)
        val (alice, aliceToken) = account("alice")
        val (bob, bobToken) = account("bob")
        // bob has not turned on manual approval, so alice's request makes them friends at once.
        call("POST", "friend/request/apply", aliceToken, """{"friendId":$bob}""")
        MMKVUtils.putString("Authorization", bobToken)

        val connected = CountDownLatch(1)
        WebSocketGlobalMonitor.initWebSocket(app, "ws://127.0.0.1:${server.wsPort()}/", bobToken)
        // A dynamic proxy implements every MessageHandler method without naming them; hashCode,
        // equals and toString are answered directly, so only handler callbacks are recorded.
        WebSocketGlobalMonitor.setMessageHandler(Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(WebSocketGlobalMonitor.MessageHandler::class.java)
        ) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> "handler"
                else -> {
                    // The first argument is kept when it is a BaseMessage; otherwise
                    // BaseMessage(-1, null) is used, so every other callback is still recorded by
                    // its name.
                    received.add(method.name to (args?.firstOrNull() as? BaseMessage ?: BaseMessage(-1, null)))
                    null
                }
            }
        } as WebSocketGlobalMonitor.MessageHandler)
        WebSocketGlobalMonitor.setConnectionListener(object : WebSocketGlobalMonitor.ConnectionListener {
            override fun onConnected() = connected.countDown()
            override fun onDisconnected() {}
            override fun onError(error: Throwable) {}
        })
        // connect comes after the handler and listener are set, so none of their callbacks can be
        // missed.
        WebSocketGlobalMonitor.connect()

        // The server answers LOGIN_SUCCEEDED only to the token it issued.
        assertTrue("onConnected", connected.await(10, TimeUnit.SECONDS))
        assertTrue(WebSocketGlobalMonitor.isConnected())

        call("POST", "message/private/send", aliceToken, """{"recvId":$bob,"type":0,"content":"hello"}""")
        val text = next("onTextMessage")
        assertEquals(MessageCmd.PRIVATE_CHAT.value, text.cmd)
        // toMessage parses the payload; the sender and receiver are then checked against alice's
        // and bob's ids.
        val message = text.data?.toMessage()
        assertNotNull(message)
        assertEquals(MessageType.TEXT.value, message!!.type)
        assertEquals("hello", message.content)
        assertEquals(alice, message.sendId)
        assertEquals(bob, message.recvId)

        // Bob logs in on another device: this connection is told FORCE_OFFLINE.
        val other = http.newWebSocket(
            Request.Builder().url("ws://127.0.0.1:${server.wsPort()}/").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                    // A cmd 0 frame with bob's token is a second login, which makes the server
                    // send FORCE_OFFLINE to the monitor's connection.
                    webSocket.send("""{"cmd":0,"data":{"accessToken":"$bobToken"}}""")
                }
            })
        val offline = next("onForceOffline")
        assertEquals(MessageCmd.FORCE_OFFLINE.value, offline.cmd)
        // The monitor disconnects first, then the second socket is closed with normal code 1000.
        WebSocketGlobalMonitor.disconnect()
        other.close(1000, null)
    }
}
