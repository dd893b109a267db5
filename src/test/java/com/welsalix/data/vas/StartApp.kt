package com.welsalix.data.vas

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.welsalix.data.vas.ui.layOutAtScreenSize
import com.welsalix.data.vas.ui.shownAmong
import com.welsalix.data.vas.ui.touch
import com.welsalix.data.vas.ui.touchEndIcon
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (tools/start.sh): runs the app under Robolectric as Android would, against the stub
 * server on this machine: MineApplication.onCreate, then the launcher activity of the manifest, then
 * each user step of the system property start.steps ("|" between steps; "-": each line that the user adds
 * to target/start-steps after seeing the screen, until "quit"):
 *   tap:TEXT     taps the shown view whose text is TEXT (or contains it), or whose label
 *                (content description) is TEXT, where a finger would (see touch)
 *   icon:TEXT    taps the icon at the end of the shown field whose text or hint is TEXT (a password's eye)
 *   hold:TEXT    long-presses it
 *   type:ID=TEXT types TEXT into the view with the id ID (or into the field inside it)
 *   enter:ID     presses the keyboard's Enter key in the view with the id ID
 *   pick:PATH    chooses the file at PATH in the picture library's gallery that is shown, or else in the
 *                system's file picker that the shown screen opened
 *   back         presses Back (a screen that closes returns to the one that opened it, with its result)
 * After the start and after each step it prints the screen reached (activity and shown texts, with a
 * toast shown and a screen asked of Android meanwhile) and saves a screenshot, a dialog drawn over the
 * screen, in target/start/.
 * A permission the app asks for is allowed, as a user would. Screens go through their lifecycle as on a
 * device: a covered one is paused and stopped, an uncovered one restarted and resumed, a closed one destroyed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<out Activity>
    private val activity get() = screen.get()
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    private var asked = ""
    private var toasts = 0

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        screen = Robolectric.buildActivity(launcher, launch).setup()
        settle()
        report(0, "start")
        val given = System.getProperty("start.steps", "")
        // "-": the user gives each step after seeing the screen (tools/start.sh -), until "quit"
        val steps = if (given == "-") generateSequence { typedStep() }.takeWhile { it != "quit" } else given.split('|').asSequence()
        steps.filter { it.isNotBlank() }.forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
                step.startsWith("icon:") -> icon(step.removePrefix("icon:"))
                step.startsWith("hold:") -> hold(step.removePrefix("hold:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (id, text) -> type(id, text) }
                step.startsWith("enter:") -> enter(step.removePrefix("enter:"))
                step.startsWith("pick:") -> pick(step.removePrefix("pick:"))
                step == "back" -> activity.onBackPressed()
                else -> error("unknown step: $step")
            }
            settle()
            report(i + 1, step)
        }
    }

    private val typed = File("target/start-steps")
    private var typedCount = 0

    /** The next whole line that the user added to target/start-steps, once there is one. */
    private fun typedStep(): String {
        while (true) {
            typed.readText().split('\n').dropLast(1).getOrNull(typedCount)?.let { typedCount++; return it }
            Thread.sleep(200)
        }
    }

    /** The system's screen that the shown one opened, and the intent it opened it with. */
    private var system: Pair<Activity, Intent>? = null

    /** The screens under the shown one, each with the intent with which it opened the screen above it. */
    private val below = ArrayDeque<Pair<ActivityController<out Activity>, Intent>>()

    /**
     * Runs the main looper for a while, so that network answers arrive, and follows started activities;
     * when the shown one finishes, goes back to the one that opened it, handing it the result.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end) {
            // the app's clock goes on as the user waits (debounced searches, delayed tasks)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // a covered screen that finishes is destroyed
            below.removeAll { (covered, _) -> covered.get().isFinishing.also { if (it) covered.destroy() } }
            val next = shadowOf(app).nextStartedActivity
            if (next?.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                // the system asks for permissions, and the user allows them: the answer comes back as the
                // result of that request, which closes it
                val asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                shadowOf(app).grantPermissions(*asked)
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK,
                    Intent(next).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))
            }
            // An intent with no component asks for a screen of Android's own or another app's (a share
            // chooser, a file picker, the package installer), which Robolectric has not: the report names
            // it, and pick answers a file picker.
            else if (next != null && next.component == null) {
                system = activity to next
                asked += "   asked Android for: ${next.action} ${next.type ?: ""} ${next.data ?: ""}\n"
            } else if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                below.addLast(screen.pause() to next)
                screen = Robolectric.buildActivity(cls, next).setup()
                below.last().first.stop()
                system = null
            } else if (activity.isFinishing && below.isNotEmpty()) {
                val closed = screen.pause()
                val (caller, intent) = below.removeLast()
                screen = caller.restart()
                // a screen opened without asking for a result has none to receive
                runCatching { shadowOf(activity).receiveResult(intent, shadowOf(closed.get()).resultCode, shadowOf(closed.get()).resultIntent) }
                caller.resume()
                closed.stop().destroy()
                system = null
            }
            Thread.sleep(50)
        }
    }

    private fun roots(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    private fun shownTexts(): List<TextView> =
        roots().flatMap { views(it).toList() }.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }

    private fun shown(text: String): View =
        shownAmong(roots().flatMap { views(it).toList() }, text) ?: error("no shown view with the text $text")

    private fun tap(text: String) {
        touch(shown(text))
    }

    /** Taps the icon at the end of the shown field whose text or hint is TEXT (a password's eye). */
    private fun icon(text: String) {
        val field = roots().flatMap { views(it).toList() }.filterIsInstance<EditText>()
            .lastOrNull { it.isShown && (it.text.toString() == text || it.hint?.toString() == text) } ?: error("no shown field $text")
        touchEndIcon(field)
    }

    private fun hold(text: String) {
        var target: View = shown(text)
        while (!target.isLongClickable && target.parent is View) target = target.parent as View
        target.performLongClick()
    }

    /**
     * The shown field with this id (a hidden tab may hold another field with the same id), or the field inside
     * the view with this id (a PIN's cells).
     */
    private fun field(id: String): EditText {
        val resId = app.resources.getIdentifier(id, "id", app.packageName)
        val view = roots().flatMap { views(it).toList() }.lastOrNull { it.id == resId && it.isShown }
        return view?.let { views(it).filterIsInstance<EditText>().firstOrNull() } ?: error("no field with the id $id")
    }

    private fun type(id: String, text: String) = field(id).setText(text)

    /**
     * Chooses the file at this path (put in the device's Download folder): in the picture library's gallery,
     * the user checks it and taps the gallery's complete button; the system's picker hands the screen that
     * opened it a content Uri (here the app's own FileProvider serves it).
     */
    private fun pick(path: String) {
        val file = File(Environment.getExternalStorageDirectory(), "Download/" + File(path).name)
        File(path).copyTo(file, overwrite = true)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<PictureCommonFragment>()?.lastOrNull()?.let {
            it.confirmSelect(LocalMedia.generateLocalMedia(app, file.path), false)
            return touch(activity.findViewById(com.luck.picture.lib.R.id.ps_complete_select))
        }
        val (caller, intent) = system ?: error("no picker is open")
        system = null
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Presses the keyboard's Enter key in the field. */
    private fun enter(id: String) = field(id).let {
        it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private fun report(n: Int, step: String) {
        val root = activity.window.decorView
        val (w, h) = layOutAtScreenSize(root)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // the topmost window (a dialog) over the screen, which it dims as Android does
        roots().drop(1).forEach { top ->
            val window = top.layoutParams as WindowManager.LayoutParams
            if (window.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((window.dimAmount * 255).toInt(), 0, 0, 0))
            val at = Rect().also { Gravity.apply(window.gravity, top.width, top.height, Rect(0, 0, w, h), window.x, window.y, it) }
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            top.draw(canvas)
        }
        val png = File(out, "$n-${activity.javaClass.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (ShadowToast.shownToastCount() > toasts) asked += "   toast: ${ShadowToast.getTextOfLatestToast()}\n"
        toasts = ShadowToast.shownToastCount()
        val text = "== after $step: ${activity.javaClass.name}\n" +
            "   texts: ${shownTexts().joinToString(" | ") { it.text.toString().replace('\n', ' ') }}\n" + asked +
            "   screenshot: ${png.path}\n"
        asked = ""
        print(text)
        File(out, "report.txt").appendText(text)
    }
}
