/*
 * Writes a string, a boolean and a long through MMKVUtils and removes one key. It then calls init
 * again and reads the values back, so it checks what remains after reopening in the same
 * Robolectric run.
 */
package com.welsalix.data.vas

import android.app.Application
import com.welsalix.data.vas.utlis.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What MMKVUtils stores is still there when the store is opened again, as after a restart of the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MMKVUtilsTest {
    @Test
    fun valuesSurviveReopeningTheStore() {
        val app = RuntimeEnvironment.getApplication()
        MMKVUtils.init(app)
        MMKVUtils.putString("Authorization", "token-1")
        MMKVUtils.putBoolean("teenageModeState", true)
        MMKVUtils.putLong("friendRequestListSize", 3L)
        MMKVUtils.putString("refreshToken", "refresh-1")
        MMKVUtils.remove("refreshToken")

        MMKVUtils.init(app)
        assertEquals("token-1", MMKVUtils.getString("Authorization"))
        assertTrue(MMKVUtils.getBoolean("teenageModeState"))
        assertEquals(3L, MMKVUtils.getLong("friendRequestListSize"))
        // The removed key is expected to read back as an empty string, not as its old value.
        assertEquals("", MMKVUtils.getString("refreshToken"))
    }
}
