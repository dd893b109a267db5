/*
 * Runs ChatViewActivity as bob with his app socket connected, while alice acts through REST calls
 * and a raw OkHttp socket whose pushes are queued in pushes. twoFriends builds both accounts and
 * both sockets before each test; open builds the screen and keeps its controller so that stop can
 * tear it down before the sockets and the session. Tests act on the screen, then read what alice
 * receives with pushToAlice and what bob's screen and database hold, polling with s.await. Waits
 * of 300 and 510 ms cover the screen's own delays and the send button's tap guard.
 */
package com.welsalix.data.vas.ui.im

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.forgetFileProviderPaths
import com.welsalix.data.vas.ui.im.webrtc.CallerChatActivity
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.widget.ChatItemOperationPopup
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * The conversation screen between two accounts on the stub server: bob runs the app (its database,
 * its WebSocket, ChatViewActivity); alice is a plain client (REST, and her own socket for what the
 * server pushes to her).
 */
@RunWith(RobolectricTestRunner::class)
class ChatViewActivityTest {
    private val s = StubSession()
    /**
     * Set in twoFriends, which runs before each test; reading either one earlier throws.
     */
    private lateinit var alice: StubSession.User
    private lateinit var bob: StubSession.User
    /**
     * Every parsed frame the server sends to alice's socket, in arrival order; pushToAlice takes
     * frames off it and drops those that do not match.
     */
    private val pushes = LinkedBlockingQueue<JsonObject>()
    private var aliceSocket: WebSocket? = null
    /**
     * Kept so that stop can pause, stop and destroy the screen built by open; it stays null when a
     * test builds no screen through open.
     */
    private var controller: ActivityController<ChatViewActivity>? = null

    @Before
    fun twoFriends() {
        alice = s.account("alice")
        bob = s.account("bob")
        s.signIn(bob, sync = false)
        s.befriend(alice, bob)
        // alice's socket: every push the server sends her
        aliceSocket = OkHttpClient().newWebSocket(
            Request.Builder().url("ws://127.0.0.1:${s.server.wsPort()}/").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                    // The first frame sends alice's access token under cmd 0, so the socket is
                    // tied to her account.
                    webSocket.send("""{"cmd":0,"data":{"accessToken":"${alice.token}"}}""")
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    // OkHttp calls this on its own reader thread; the blocking queue hands each
                    // frame over to the test thread.
                    pushes.add(JsonParser.parseString(text).asJsonObject)
                }
            })
        // bob's app connects as after a login
        MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, "ws://127.0.0.1:${s.server.wsPort()}/")
        MineApplication.instance.initWebSocket()
        // Each test starts only after the app reports its socket connected.
        s.await("bob's socket") { WebSocketHelper.isConnected() }
    }

    @After
    fun stop() {
        // The screen is torn down first, then alice's socket with close code 1000 (normal
        // closure), then the app's heartbeat and socket, and the session last.
        controller?.pause()?.stop()?.destroy()
        aliceSocket?.close(1000, null)
        WebSocketGlobalMonitor.stopHeartbeatTimer()
        WebSocketHelper.destroy()
        s.stop()
    }

    private fun open(targetId: String, isGroup: Boolean): ChatViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatViewActivity::class.java)
            .putExtra("targetId", targetId).putExtra("isGroup", isGroup)
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        controller = Robolectric.buildActivity(ChatViewActivity::class.java, intent).setup()
        return controller!!.get()
    }

    // bob's chat with alice, once its history is shown (a later history load would replace the list)
    private fun openPrivate(): ChatViewActivity {
        // Private session ids have the form private_<alice id>_<bob id>; the same string is used
        // in the database queries below.
        val chat = open("private_${alice.id}_${bob.id}", false)
        s.await("history shown") {
            // The chat counts as ready once it has taken alice's id as recvId and the view model's
            // message list has an observer.
            chat.recvId == alice.id.toString() && chat.privateChatViewModel.chatMessages.hasObservers()
        }
        // The 300 ms wait is an await on the wall clock, whose condition turns true once that time
        // has passed.
        val settle = System.currentTimeMillis() + 300
        s.await("settled") { System.currentTimeMillis() > settle }
        return chat
    }

    /** The next push to alice whose data matches. */
    private fun pushToAlice(what: String, match: (JsonObject) -> Boolean): JsonObject {
        while (true) {
            // Each poll waits up to 10 seconds; if no frame comes the test fails naming what was
            // expected.
            val push = pushes.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("alice got no $what")
            val data = push.get("data")
            // Frames without a JSON object under data, and frames that fail the match, are dropped
            // and the loop polls again.
            if (data != null && data.isJsonObject && match(data.asJsonObject)) return data.asJsonObject
        }
    }

    private fun send(chat: ChatViewActivity, text: String) {
        // append adds to any text already in the box, so calling send with an empty string just
        // submits what is there, as the group test does.
        chat.binding.etContent.append(text)
        Thread.sleep(510) // the send button ignores taps within 500 ms of the last one
        chat.binding.btnSend.performClick()
    }

    /**
     * Finds the first adapter item with this content, or null while it is not listed yet.
     */
    private fun shown(chat: ChatViewActivity, content: String): Message? =
        chat.chatMessageAdapter.items.firstOrNull { it.content == content }

    /** Long-presses the shown row of a message and taps an item of the menu that opens. */
    private fun longPress(chat: ChatViewActivity, content: String, item: String) {
        // single fails unless exactly one shown view carries the text; the loop then climbs to the
        // first long-clickable ancestor, which is the row.
        var row = s.shownInWindow(chat, content).single()
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        // the menu takes its message 50 ms after it opens
        val opened = System.currentTimeMillis() + 300
        // Waiting 300 ms lets the menu's 50 ms setup pass before an item is tapped.
        s.await("the menu") { System.currentTimeMillis() > opened }
        s.tap(chat, item)
    }

    @Test
    fun videoItemCallsTheFriend() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val chat = openPrivate()
        s.io { MineApplication.appDatabase.userDao().insertOrReplaceUser(
            UserEntity(id = alice.id, currentUserId = bob.id, nickName = "alice")) }
        chat.binding.ivAdd.performClick()
        s.tap(chat, "视频")
        // startedIntent is read without a class here, so the component's class name is checked
        // instead.
        val call = s.startedIntent()
        assertEquals(CallerChatActivity::class.java.name, call.component!!.className)
        // The call type is passed as a Parcelable extra under CALL_TYPE; the 视频 item gives Video.
        assertEquals(CallType.Video, call.getParcelableExtra<CallType>("CALL_TYPE"))
    }

    @Test
    fun privateTextBothWays() {
        val chat = openPrivate()

        // an empty input sends nothing
        chat.binding.btnSend.performClick()
        send(chat, "hello alice")
        // Type arrives as a string, 0 for text; any other frames pushed to alice first are
        // dropped.
        val sent = pushToAlice("bob's text") { it.get("type")?.asString == "0" }
        assertEquals("hello alice", sent.get("content").asString)
        assertEquals(bob.id, sent.get("sendId").asLong)
        s.await("own text listed") { shown(chat, "hello alice") != null }
        assertEquals(true, shown(chat, "hello alice")!!.selfSend)
        // The input box is empty once the text is sent.
        assertEquals("", chat.binding.etContent.text.toString())
        val session = s.io { MineApplication.appDatabase.sessionDao()
            .getSessionByIdAll(bob.id.toString(), "private_${alice.id}_${bob.id}") }
        // The session row in bob's database takes the sent text as its last message.
        assertEquals("hello alice", session?.lastMessage)

        s.call("POST", "message/private/send", alice.token, """{"recvId":${bob.id},"type":0,"content":"hi bob"}""")
        s.await("alice's text listed") { shown(chat, "hi bob") != null }
        assertEquals(false, shown(chat, "hi bob")!!.selfSend)
        // bob has the chat open, so alice is told her message was read
        assertEquals("11", pushToAlice("read mark") { it.get("type")?.asString == "11" }.get("type").asString)

        // alice's profile (the title bar's icon): its history search finds her stored text, and
        // "Send message" opens this chat
        s.io { MineApplication.appDatabase.userDao().insertOrReplaceUser(
            UserEntity(id = alice.id, currentUserId = bob.id, nickName = "alice")) }
        // The title bar item is found by its text 聊天信息 and opens alice's profile.
        s.tap(chat, "聊天信息")
        val profile = s.follow(PrivateFriendInfoActivity::class.java)
        profile.binding.tvSearchChat.performClick()
        val search = s.follow(SearchChatRecordsActivity::class.java)
        search.binding.searchView.etSearch.setText("hi")
        // The search runs on the keyboard's search action rather than on each change of text.
        search.binding.searchView.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        s.await("alice's text found") { s.texts(search.binding.recyclerView).contains("hi bob") }
        profile.binding.btnSendMsg.performClick()
        // follow returns the screen the profile started; its targetId must be this same private
        // session.
        assertEquals("private_${alice.id}_${bob.id}", s.follow(ChatViewActivity::class.java).targetId)
    }

    @Test
    fun fileSentAndStoredOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The file below gets its content Uri from FileProvider, so paths cached by an earlier
        // test are cleared first.
        forgetFileProviderPaths()
        val chat = openPrivate()
        // A draft is typed first to check that sending a file leaves it in the box.
        chat.binding.etContent.append("draft")
        val file = File(app.cacheDir, "notes.txt").apply { writeText("minutes of the lunch club") }
        chat.binding.llAdd.includeFile.container.performClick()
        // the system's file picker hands back a content Uri for the chosen file
        var picker: ShadowActivity.IntentForResult? = null
        // The picker is started for a result, possibly after a delay, so its intent is polled for
        // and kept.
        s.await("file picker opened") { shadowOf(chat).nextStartedActivityForResult?.also { picker = it } != null }
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
        // The result is delivered with the same intent the screen started, so the screen matches
        // it to its request.
        shadowOf(chat).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(uri))

        // the upload's answer reaches the screen through the main looper
        s.await("bob's file sent") { pushes.any { it.get("data")?.takeIf { d -> d.isJsonObject }?.asJsonObject?.get("type")?.asString == "2" } }
        val sent = pushToAlice("bob's file") { it.get("type")?.asString == "2" }
        // The file message's content is itself a JSON string holding the uploaded file's url.
        val url = JsonParser.parseString(sent.get("content").asString).asJsonObject.get("url").asString
        // Downloading that url from the stub server must give back the file's exact text.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals("minutes of the lunch club", it.body!!.string())
        }
        // the text typed before is not sent with the file, and stays
        s.await("file listed") { chat.chatMessageAdapter.items.any { it.type == "2" } }
        assertEquals("draft", chat.binding.etContent.text.toString())
    }

    @Test
    fun quoteThenRecall() {
        val chat = openPrivate()
        s.call("POST", "message/private/send", alice.token, """{"recvId":${bob.id},"type":0,"content":"lunch?"}""")
        // The text is awaited in a shown row, not only in the adapter, so that longPress has a
        // view to press.
        s.await("alice's text shown in a row") { s.shownInWindow(chat, "lunch?").isNotEmpty() }
        // The adapter item gives the message id used to check the quote.
        val question = shown(chat, "lunch?")!!

        // quoting puts the quoted text in the bar, and the reply carries the quote
        longPress(chat, "lunch?", "引用")
        // The quote bar shows the sender followed by ': ' and the quoted text.
        s.await("quote bar") { chat.binding.tvQuoteText.text.endsWith(": lunch?") }
        send(chat, "yes")
        val reply = pushToAlice("the reply") { it.get("content")?.asString == "yes" }
        // The pushed reply carries the quoted message's id inside quoteMessage.
        assertEquals(question.id, reply.getAsJsonObject("quoteMessage").get("id").asLong)
        s.await("reply listed") { shown(chat, "yes") != null }
        assertEquals(question.id, shown(chat, "yes")!!.quoteMessage?.id)

        // only one's own message can be recalled: alice's stays, bob's own turns into a recall
        longPress(chat, "lunch?", "撤回")
        longPress(chat, "yes", "撤回")
        // A recall reaches alice as type 10, with the recalled message's id as its content.
        val recall = pushToAlice("the recall") { it.get("type")?.asString == "10" }
        val replyId = shown(chat, "yes")!!.id
        assertEquals(replyId.toString(), recall.get("content").asString)
        s.await("reply recalled") { shown(chat, "yes")?.isRecall == true }
        // assertNotEquals(true) passes for both false and null.
        assertNotEquals(true, shown(chat, "lunch?")!!.isRecall)
        // The recall is stored as well: the repository's copy of the reply is marked recalled.
        val stored = s.io { MineApplication.instance.privateChatRepository()
            .getPrivateChatById("private_${alice.id}_${bob.id}", replyId.toString()) }
        assertEquals(true, stored?.isRecall)
    }

    @Test
    fun groupTextWithMention() {
        s.io { MineApplication.appDatabase.openHelper.writableDatabase } // open, as a login leaves it
        // alice creates the group and invites bob over REST; the group id comes from the create
        // answer.
        val group = s.call("POST", "group/create", alice.token, """{"name":"lunch club"}""")
            .getAsJsonObject("data").get("id").asLong
        s.call("POST", "group/invite", alice.token, """{"groupId":$group,"friendIds":[${bob.id}]}""")
        // bob's app learns of the group over its socket
        s.await("group stored") { s.io { MineApplication.appDatabase.sessionDao()
            .getSessionById(bob.id.toString(), "group_$group") }?.sessionTitle == "lunch club" }
        val chat = open("group_$group", true)
        // Both members, alice and bob, must be stored before the @ picker can list the other one.
        s.await("members loaded") {
            s.io { MineApplication.appDatabase.groupMembersDao().getMemberByTargetIdAll("group_$group") }.size == 2
        }
        val settle = System.currentTimeMillis() + 300
        s.await("settled") { System.currentTimeMillis() > settle }

        // "@" typed before the text opens the picker with the group's other members; the chosen one
        // takes the place of the "@"
        chat.binding.etContent.append("noon?")
        chat.binding.etContent.setSelection(0)
        // After inserting at index 0 the text reads @noon?; the chosen name with a following space
        // takes the @'s place, giving @alice noon?.
        chat.binding.etContent.text.insert(0, "@")
        val picker = s.follow(SelectAtFriendsActivity::class.java)
        // Blank texts are dropped, so the list must hold only alice, the member other than bob.
        s.await("members listed") { s.texts(picker.binding.recyclerView).filter { it.isNotEmpty() } == listOf("alice") }
        s.tapRow(picker.binding.recyclerView, 0)
        // right_text_view2 in the picker's title bar confirms the choice and returns to the chat.
        picker.binding.titleBar.findViewById<View>(R.id.right_text_view2).performClick()
        assertEquals("@alice noon?", chat.binding.etContent.text.toString())
        // An empty append keeps the composed text, so this only waits out the tap guard and sends
        // it.
        send(chat, "")
        val pushed = pushToAlice("the group text") { it.get("groupId")?.asLong == group && it.get("type")?.asString == "0" }
        assertEquals("@alice noon?", pushed.get("content").asString)
        // atUserIds holds the mentioned ids as strings, here alice's alone.
        assertEquals(listOf(alice.id.toString()), pushed.getAsJsonArray("atUserIds").map { it.asString })
        s.await("group text listed") { shown(chat, "@alice noon?") != null }
        assertTrue(shown(chat, "@alice noon?")!!.selfSend == true)

        // a group card: the picker lists the group that reached bob over his socket, and sends it
        chat.binding.llAdd.includeGroupCard.container.performClick()
        val groups = s.follow(SelectGroupsActivity::class.java)
        s.await("group listed") { s.texts(groups.binding.recyclerView).filter { it.isNotEmpty() } == listOf("lunch club") }
        s.tapRow(groups.binding.recyclerView, 0)
        // The last shown btn_send in the picker's window confirms sending the card.
        s.views(groups.window.decorView).last { it.id == R.id.btn_send && it.isShown }.performClick()
        // The picker's result is handed to the chat by hand, with the picker's own intent, result
        // code and data.
        shadowOf(chat).receiveResult(groups.intent, shadowOf(groups).resultCode, shadowOf(groups).resultIntent)
        val card = pushToAlice("the group card") { it.get("groupId")?.asLong == group && it.get("type")?.asString == "6" }
        // The card's content is a JSON string naming the group's id.
        assertEquals(group, JsonParser.parseString(card.get("content").asString).asJsonObject.get("groupId").asLong)
    }
}
