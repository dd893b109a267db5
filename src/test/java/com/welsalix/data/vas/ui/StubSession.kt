package com.welsalix.data.vas.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.OnlineConnectionListener
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.room.helper.AppDatabase
import com.welsalix.data.vas.utlis.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The app (MineApplication) against the in-process stub server. Accounts are made over plain HTTP;
 * signIn leaves things as the login chain does (MMKV user and token, the database, and the sync the
 * app runs once its WebSocket is up), so the screens can then be driven as that user.
 */
class StubSession {
    class User(val id: Long, val token: String, val name: String)

    val server: StubServer = StubServer.start(0, 0, "10001")
    private val http = OkHttpClient()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun request(path: String, token: String?) = Request.Builder().url("http://127.0.0.1:${server.port()}/prod-api/$path")
        .apply { if (token != null) header("Authorization", token) }

    fun call(method: String, path: String, token: String?, json: String? = null): JsonObject {
        val body = json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else "{}".toRequestBody()
        http.newCall(request(path, token).method(method, body).build()).execute().use {
            val answer = JsonParser.parseString(it.body!!.string()).asJsonObject
            assertEquals("$path: $answer", 200, answer.get("code").asInt)
            return answer
        }
    }

    /** Uploads bytes as a file (POST file/upload) and returns its download URL. */
    fun upload(token: String, name: String, bytes: ByteArray): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, bytes.toRequestBody("application/octet-stream".toMediaType())).build()
        http.newCall(request("file/upload", token).post(body).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.get("data").asString
        }
    }

    fun account(name: String, manualApprove: Boolean = false): User {
        call("POST", "register", null, """{"mode":"userName","userName":"$name","password":"Passw0rd1","nickName":"$name"}""")
        val token = call("POST", "login", null, """{"userName":"$name","password":"Passw0rd1"}""")
            .getAsJsonObject("data").get("accessToken").asString
        if (manualApprove) call("PUT", "user/manualApprove?enabled=true", token)
        return User(call("GET", "user/self", token).getAsJsonObject("data").get("id").asLong, token, name)
    }

    /** Makes two accounts friends (b does not ask for approval, so a's request is granted at once). */
    fun befriend(a: User, b: User) = call("POST", "friend/request/apply", a.token, """{"friendId":${b.id}}""")

    /** With sync = false only the stored login and the database: the app's sync is not run. */
    fun signIn(u: User, sync: Boolean = true) {
        MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "10001")
        MMKVUtils.putString(AppConfig.BASE_HOST_URL, "http://127.0.0.1:${server.port()}/platform/")
        MMKVUtils.putString("Authorization", u.token)
        MMKVUtils.putString("userInfo", call("GET", "user/self", u.token).get("data").toString())
        MineApplication.instance.initDatabase()
        if (!sync) return
        OnlineConnectionListener().onConnected()
        val friends = call("GET", "friend/list", u.token).getAsJsonArray("data").size()
        await("friends of ${u.name} stored") { io { MineApplication.appDatabase.userDao().getActiveUsers(u.id.toString()).size } == friends }
    }

    /** Room refuses the main thread, which is the test's thread. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the paused main looper until the condition holds (network answers arrive meanwhile). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            Thread.sleep(20)
        }
    }

    fun <A : Activity> start(cls: Class<A>, vararg extras: Pair<String, Any?>): A {
        val intent = Intent(app, cls)
        extras.forEach { (k, v) ->
            when (v) {
                is String -> intent.putExtra(k, v); is Long -> intent.putExtra(k, v); is Int -> intent.putExtra(k, v)
                is Boolean -> intent.putExtra(k, v); is java.io.Serializable -> intent.putExtra(k, v)
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The next activity the app asked to start (ARouter navigation); with cls, the next one of that
     * class, skipping others (such as the picture picker's).
     */
    fun startedIntent(cls: Class<*>? = null): Intent {
        var next: Intent? = null
        await(if (cls == null) "an activity started" else "${cls.simpleName} started") {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { cls == null || it.component?.className == cls.name }?.also { next = it } != null
        }
        return next!!
    }

    /** That activity, started as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun started(): Activity = startedIntent().let {
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
    }

    /**
     * The next activity of class cls (others skipped), started as Android would; with recreated, then
     * rebuilt from its saved state as after a configuration change.
     */
    fun <T : Activity> follow(cls: Class<T>, recreated: Boolean = false): T =
        Robolectric.buildActivity(cls, startedIntent(cls)).setup().let { if (recreated) it.recreate() else it }.get()

    fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Lays the view out on a large screen and returns it with all its descendants. */
    fun views(root: View): List<View> {
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        return all(root)
    }

    fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * The views showing this text inside the activity's window, laid out at the screen's size as Android
     * lays it out (views placed past the window's edge are left out, as a user cannot reach them).
     */
    fun shownInWindow(a: Activity, text: String): List<View> {
        val (w, h) = layOutAtScreenSize(a.window.decorView)
        val found = ArrayList<View>()
        a.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        val at = IntArray(2)
        return found.filter { (it as TextView).text.toString() == text && it.isShown }
            .filter { it.getLocationInWindow(at); at[0] >= 0 && at[1] >= 0 && at[0] + it.width <= w && at[1] + it.height <= h }
    }

    /** The shown view with this text, or this label, or a text that contains it, in the activity's window (see shownAmong). */
    fun shown(a: Activity, text: String): View = shownAmong(views(a.window.decorView), text) ?: error("no shown view with the text $text")

    /** Taps the shown text or label in the activity's window as a user does (see touch). */
    fun tap(a: Activity, text: String) = touch(shown(a, text))

    /** Taps row i of the list, or the view with this id in it. */
    fun tapRow(list: RecyclerView, i: Int, id: Int? = null) = views(list).let {
        list.findViewHolderForAdapterPosition(i)!!.itemView.let { row -> if (id == null) row else row.findViewById(id) }.performClick()
    }

    /** Taps the confirm button of the popup shown over the activity. */
    fun confirm(a: Activity) = views(a.window.decorView).last { it.id == R.id.btn_confirm && it.isShown }.performClick()

    fun stop() {
        AppDatabase.closeAllDatabases()
        server.stop()
    }
}

/** Among these views, the shown one with this text, or this label (contentDescription), or a text that contains it. */
fun shownAmong(all: List<View>, text: String): View? = all.filter { it.isShown }.let { shown ->
    val texts = shown.filterIsInstance<TextView>()
    texts.lastOrNull { it.text.toString() == text } ?: shown.lastOrNull { it.contentDescription?.toString() == text }
        ?: texts.lastOrNull { it.text.contains(text) }
}

/**
 * Touches the middle of the view (or the point this far from its left edge) as a finger would: the window
 * is laid out at the screen's size, the view scrolled into sight, and a press and release sent to the
 * window there, so they reach what lies under that point. A view of no size or outside the window fails.
 */
fun touch(view: View, across: Float? = null) {
    val root = view.rootView
    layOutAtScreenSize(root)
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + (across ?: view.width / 2f)
    val y = at[1] + view.height / 2f
    check(view.width > 0 && view.height > 0 && x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat()) {
        "$view is not inside the window (${view.width}x${view.height} at $x,$y)"
    }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Touches the icon at the end of the field (a password's eye), placed after the window is laid out, as touch takes the middle. */
fun touchEndIcon(field: TextView) {
    layOutAtScreenSize(field.rootView)
    touch(field, field.width - field.paddingEnd - field.compoundDrawablesRelative[2]!!.bounds.width() / 2f)
}

/** Lays the window's root out at the screen's size, as Android does; gives that width and height. */
fun layOutAtScreenSize(root: View): Pair<Int, Int> {
    val (w, h) = root.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
    root.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    root.layout(0, 0, w, h)
    return w to h
}
