package com.welsalix.data.vas.ui

import android.view.View
import androidx.core.content.FileProvider
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment

// Test support for the screens that pick pictures or share files (used with StubSession).

/** Writes a small PNG picture (a coloured square) to the folder (the app's cache) and returns its path. */
fun picture(name: String, rgb: Int, folder: File = RuntimeEnvironment.getApplication().cacheDir): String {
    val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(rgb); fillRect(0, 0, 64, 64); dispose() }
    val file = File(folder.apply { mkdirs() }, name)
    ImageIO.write(image, "png", file)
    return file.absolutePath
}

/**
 * Taps a view that opens the picture picker (see touch), then answers the picker as if the user chose these
 * files. The picker ignores an opening within 600 ms (by SystemClock) of the one before, so that
 * memory is reset first.
 */
fun pick(tap: View, vararg paths: String) {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    touch(tap)
    val chosen = ArrayList(paths.map { LocalMedia().apply { realPath = it; path = it; mimeType = "image/png" } })
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(chosen)
}

/** FileProvider keeps its paths in a static map that would still point at an earlier test's folders. */
fun forgetFileProviderPaths() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
