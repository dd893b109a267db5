/*
 * Tests turning teen mode on and off without a server; all state is in MMKV under teenageModeState
 * and teenageModePassword. open builds TeenageModeActivity with the state extra. next builds a
 * TeenageModePasswordActivity from the next queued started intent. enter types a PIN into that
 * screen and taps its button. Turning the mode on takes the PIN twice on two successive password
 * screens. Turning it off takes the stored PIN, and a wrong one keeps the screen open for another
 * try.
 */
package com.welsalix.data.vas.ui.mine

import android.content.Intent
import android.widget.EditText
import com.welsalix.data.vas.R
import com.welsalix.data.vas.utlis.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Teen mode: a PIN is set twice to turn it on, and the stored PIN is required to turn it off. */
@RunWith(RobolectricTestRunner::class)
class TeenageModeTest {
    private fun open(state: Boolean): TeenageModeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenageModeActivity::class.java)
            .putExtra("teenageModeState", state)
        return Robolectric.buildActivity(TeenageModeActivity::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity takes the oldest queued intent, so each call consumes the screen that
     * the last tap started.
     */
    private fun next() = Robolectric.buildActivity(TeenageModePasswordActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

    /**
     * The default next() is evaluated at each call, so enter without a screen uses the password
     * screen that was just started.
     */
    private fun enter(pin: String, screen: TeenageModePasswordActivity = next()): TeenageModePasswordActivity {
        (0 until screen.binding.verifyEditText.childCount).map { screen.binding.verifyEditText.getChildAt(it) }
            .filterIsInstance<EditText>().first().setText(pin)
        // The PIN is typed into the first EditText child of the verify widget, then the button is
        // tapped.
        screen.binding.btnEnabled.performClick()
        return screen
    }

    @Test
    fun pinIsSetThenRequired() {
        val mode = open(false)
        mode.binding.btnEnabled.performClick()
        // Without the checked box ticked, the mode screen shows a toast instead of moving on.
        assertEquals(mode.getString(R.string.text_please_agree_to_the_teenage), ShadowToast.getTextOfLatestToast())
        mode.binding.checked.isChecked = true
        Thread.sleep(510) // the button ignores a second tap within 500 ms
        mode.binding.btnEnabled.performClick()

        // The first entry sets the PIN and starts a second password screen; the second entry, with
        // the same PIN, confirms it and closes.
        enter("2468")
        val confirm = enter("2468")
        assertTrue(confirm.isFinishing)
        assertTrue(MMKVUtils.getBoolean("teenageModeState"))
        assertEquals("2468", MMKVUtils.getString("teenageModePassword"))

        // Turning it off asks for the stored PIN.
        val on = open(true)
        // With the state extra true, the button reads as close.
        assertEquals(on.getString(R.string.text_close), on.binding.btnEnabled.text.toString())
        on.binding.checked.isChecked = true
        on.binding.btnEnabled.performClick()
        val wrong = enter("1111")
        assertEquals(wrong.getString(R.string.text_password_error), ShadowToast.getTextOfLatestToast())
        assertFalse(wrong.isFinishing)
        assertTrue(MMKVUtils.getBoolean("teenageModeState"))

        Thread.sleep(510) // the button ignores a second tap within 500 ms
        // The same screen is reused after the wrong PIN, instead of a newly started one.
        enter("2468", wrong)
        assertTrue(wrong.isFinishing)
        assertFalse(MMKVUtils.getBoolean("teenageModeState"))
    }
}
