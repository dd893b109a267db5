package com.welsalix.data.vas.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Test support for the screens that pick pictures or share files, on top of StubSession.

/** Writes a small PNG picture (a coloured square) to the app's cache and returns its path. */
fun picture(name: String, rgb: Int): String {
    val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(rgb); fillRect(0, 0, 64, 64); dispose() }
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    ImageIO.write(image, "png", file)
    return file.absolutePath
}

/**
 * Taps a view that opens the picture picker, then answers the picker as if the user chose these
 * files. The picker ignores an opening within 600 ms (by SystemClock) of the one before, so that
 * memory is reset first.
 */
fun pick(tap: View, vararg paths: String) {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    tap.performClick()
    val chosen = ArrayList(paths.map { LocalMedia().apply { realPath = it; path = it; mimeType = "image/png" } })
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(chosen)
}

/** FileProvider keeps its paths in a static map that would still point at an earlier test's folders. */
fun forgetFileProviderPaths() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** The intent the app started for an activity of class cls, skipping others (such as the picker's). */
fun StubSession.startedIntent(cls: Class<*>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    await("${cls.simpleName} started") {
        generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null
    }
    return found!!
}

/** That activity, started as Android would. */
fun <T : Activity> StubSession.follow(cls: Class<T>): T = Robolectric.buildActivity(cls, startedIntent(cls)).setup().get()

/** Uploads bytes as a file (POST file/upload) and returns its download URL. */
fun StubSession.upload(token: String, name: String, bytes: ByteArray): String {
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("file", name, bytes.toRequestBody("application/octet-stream".toMediaType())).build()
    val request = Request.Builder().url("http://127.0.0.1:${server.port()}/prod-api/file/upload")
        .header("Authorization", token).post(body).build()
    OkHttpClient().newCall(request).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject.get("data").asString
    }
}
