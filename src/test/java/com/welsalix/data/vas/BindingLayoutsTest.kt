/*
 * Lists the generated binding classes in the build's output folder, loads each one by name and
 * calls its static inflate reflectively, with a context themed by AppTheme. The invoke throws if
 * inflating the layout or the binding's lookup of its views fails, and that fails the test.
 */
package com.welsalix.data.vas

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every view binding in the build inflates its layout under the app's theme and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory; if the folder is missing, dir.list()
        // returns null and the !! throws, and if it holds no bindings the assert below fails.
        val dir = File("target/classes/com/welsalix/data/vas/databinding")
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(names.isNotEmpty())
        for (name in names) {
            // The three-argument inflate is tried first; a binding without it falls back to the
            // two-argument form, which inflates into a new FrameLayout.
            val cls = Class.forName("com.welsalix.data.vas.databinding.$name")
            // A layout whose root is <merge> inflates straight into its parent.
            val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                ?.invoke(null, inflater, FrameLayout(context), false) as ViewBinding?
                ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context)) as ViewBinding
            // The binding's name is the assertion message, so a failure names the layout.
            assertTrue(name, binding.root != null)
        }
    }
}
