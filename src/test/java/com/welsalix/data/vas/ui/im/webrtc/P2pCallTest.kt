/*
 * Plays both ends of a one-to-one call: Bob's app under test, and Alice's caller screen fed by a
 * separate OkHttp socket. Setup signs Bob in, points the app's socket at the stub's WebSocket
 * port, and waits until the server reports him online. It then opens Alice's socket, which logs in
 * with her token and queues every incoming frame. The local await drains that queue on each poll,
 * keeps her RTC messages in aliceSeen and hands them to her open screen. call builds her screen
 * and rewires its service and event bus, and calleeScreen takes the screen Bob's app starts.
 */
package com.welsalix.data.vas.ui.im.webrtc

import android.Manifest
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.event.WebRtcMessageEvent
import com.welsalix.data.vas.net.okWs.BaseMessage
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.service.P2pCallerServiceApi
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toMessage
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One-to-one calls (jobs 33-34) through the stub server. This app is Bob's: his socket, database and
 * the pipeline MineApplication -> HandleReceivedMessage -> CalleeChatActivity. Alice's device is her
 * CallerChatActivity with her own token and her own socket, whose RTC messages go to her screen only
 * (the process-wide EventBus belongs to Bob's app).
 */
@RunWith(RobolectricTestRunner::class)
class P2pCallTest {
    private val s = StubSession()
    private val app get() = RuntimeEnvironment.getApplication() as MineApplication
    private lateinit var alice: StubSession.User
    private lateinit var bob: StubSession.User
    private lateinit var aliceSocket: WebSocket
    /**
     * A concurrent queue, because OkHttp delivers frames on its own thread while await drains them
     * on the test thread.
     */
    private val aliceInbox = ConcurrentLinkedQueue<BaseMessage>()
    /**
     * Touched only inside await on the test thread, so a plain list is enough.
     */
    private val aliceSeen = mutableListOf<Message>()
    /**
     * Replaced by each call; await feeds whichever caller screen came last.
     */
    private var aliceScreen: CallerChatActivity? = null

    @Before
    fun signInBob() {
        alice = s.account("alice")
        bob = s.account("bob")
        s.befriend(alice, bob)
        s.signIn(bob)
        // Written before the app sets up and connects its socket, so that socket goes to the stub
        // server.
        MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, "ws://127.0.0.1:${s.server.wsPort()}/")
        app.initWebSocket()
        WebSocketGlobalMonitor.connect()
        await("Bob online") { s.call("GET", "friend/find/${bob.id}", alice.token).getAsJsonObject("data").get("online").asBoolean }
        aliceSocket = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${s.server.wsPort()}/").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                    // A cmd 0 frame carrying her access token logs this socket in as Alice.
                    webSocket.send("""{"cmd":0,"data":{"accessToken":"${alice.token}"}}""")
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    aliceInbox.add(Gson().fromJson(text, BaseMessage::class.java))
                }
            })
    }

    @After
    fun stop() {
        // Closes with the normal-closure code; the socket, timer and helper are shut down before
        // the stub stops.
        aliceSocket.close(1000, null)
        WebSocketGlobalMonitor.stopHeartbeatTimer()
        WebSocketHelper.destroy()
        s.stop()
    }

    @Test
    fun videoCallOpensCalleeScreenConnectsAndHangsUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // call comes first, since Bob's app starts the callee screen in answer to Alice's setup.
        val caller = call(CallType.Video)
        val callee = calleeScreen(CallType.Video)

        s.tap(callee, "接听")
        // Alice's screen gets the accept and sends its offer; Bob's answers it; both send candidates.
        await("answer and Bob's candidates") { seen(MessageType.RTC_ANSWER) != null && seen(MessageType.RTC_CANDIDATE) != null }
        // The answer's SDP must offer both audio and video media lines and a two-way direction.
        val answer = seen(MessageType.RTC_ANSWER)!!.content!!
        assertTrue(answer, answer.contains("m=audio") && answer.contains("m=video") && answer.contains("a=sendrecv"))
        for (screen in listOf(caller, callee)) {
            // Both screens have switched from the pre-call layout to the in-call controls.
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clCallingAction).visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.clBeforeCall).visibility)
        }
        assertTrue(caller.openState && callee.openState)

        // Bob hangs up: his screen closes on the server's answer, Alice's on the RTC_HANDUP relayed to her.
        s.tap(callee, "挂断")
        await("both screens closed") { callee.isFinishing && caller.isFinishing }
    }

    @Test
    fun rejectCancelAndRefusedPermissionsEndTheOtherScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        var caller = call(CallType.Audio)
        var callee = calleeScreen(CallType.Audio)
        // Hanging up before answering rejects the call, and Alice's side must receive RTC_REJECT.
        s.tap(callee, "挂断")
        await("rejected") { callee.isFinishing && caller.isFinishing }
        assertNotNull(seen(MessageType.RTC_REJECT))

        // Alice cancels before Bob answers: Bob's screen closes on RTC_CANCEL.
        caller = call(CallType.Audio)
        callee = calleeScreen(CallType.Audio)
        s.tap(caller, "挂断")
        await("cancelled") { caller.isFinishing && callee.isFinishing }

        // Without the microphone permission Bob's app reports a failure instead of opening a screen.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // The setup is sent straight over HTTP with no caller screen, so only Bob's reaction is
        // observed.
        s.call("POST", "webrtc/private/setup?uid=${bob.id}&mode=voice", alice.token)
        await("failed without the microphone") { seen(MessageType.RTC_FAILED) != null }
        // Earlier started activities were taken by calleeScreen, so any activity here would come
        // from this setup.
        assertNull(shadowOf(app).nextStartedActivity)

        // So it does without the camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        caller = call(CallType.Video)
        await("failed") { caller.isFinishing }
        // Alice's screen closes and gets the failure message from Bob's app.
        assertEquals("对方设备不支持通话", seen(MessageType.RTC_FAILED)!!.content)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Alice's screen calls Bob: its setup goes out with her token, the rest through her own service. */
    private fun call(type: CallType): CallerChatActivity {
        // Her token is stored only while the screen starts, so its setup goes out as Alice; Bob's
        // token is then put back for his own app.
        MMKVUtils.putString("Authorization", alice.token)
        val intent = Intent(app, CallerChatActivity::class.java)
            .putExtra(CallerChatActivity.CALL_TYPE, type as Parcelable)
            .putExtra(CallerChatActivity.CALLEE_INFO_LIST, arrayListOf(UserEntity(bob.id, nickName = "bob", showNickName = "bob")))
        val screen = Robolectric.buildActivity(CallerChatActivity::class.java, intent).setup().get()
        aliceScreen = screen
        // Waits for the setup answer before the token is switched back.
        await("setup") { screen.viewModel.webrtcPrivateSetup.value != null }
        MMKVUtils.putString("Authorization", bob.token)
        // Later requests from her screen go through a client that sets her Authorization header on
        // every request, whatever token is stored.
        screen.viewModel.apiService = Retrofit.Builder().baseUrl("http://127.0.0.1:${s.server.port()}/platform/")
            .client(OkHttpClient.Builder().addInterceptor {
                it.proceed(it.request().newBuilder().header("Authorization", alice.token).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(P2pCallerServiceApi::class.java)
        // Unregistered because the process-wide EventBus carries Bob's messages. Her screen hears
        // only her own socket, through await.
        EventBus.getDefault().unregister(screen)
        return screen
    }

    /** Bob's app opens the callee screen for Alice's setup. */
    private fun calleeScreen(type: CallType): CalleeChatActivity {
        var intent: Intent? = null
        // Polls until an activity has been started and keeps its intent; nextStartedActivity
        // removes it from the queue.
        await("callee screen started") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(CalleeChatActivity::class.java.name, intent!!.component?.className)
        // -1 is the default for a missing user_id, so the check also fails when the extra is
        // absent.
        assertEquals(alice.id, intent!!.getLongExtra("user_id", -1))
        assertEquals(type, intent!!.getParcelableExtra<CallType>("CALL_TYPE"))
        return Robolectric.buildActivity(CalleeChatActivity::class.java, intent).setup().get()
    }

    /**
     * The newest message of that type Alice has received, or null if none has come yet.
     */
    private fun seen(type: MessageType) = aliceSeen.lastOrNull { it.type == type.value }

    /** Waits as StubSession does, handing what Alice's socket received to her screen meanwhile. */
    private fun await(what: String, condition: () -> Boolean) = s.await(what) {
        // Drains every frame queued since the last poll. Only cmd 3 frames whose data converts to
        // a message are kept.
        generateSequence { aliceInbox.poll() }.filter { it.cmd == 3 }.mapNotNull { it.data?.toMessage() }.forEach {
            aliceSeen.add(it)
            // A screen that is already finishing gets no more events.
            aliceScreen?.takeUnless { screen -> screen.isFinishing }?.onEventBusEvent(WebRtcMessageEvent(it))
        }
        // The condition is checked only after the queue has been handed on, so it sees every
        // message received up to this poll.
        condition()
    }
}
