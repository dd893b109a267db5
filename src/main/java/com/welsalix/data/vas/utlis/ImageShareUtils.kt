package com.welsalix.data.vas.utlis

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object ImageShareUtils {

    /**
     * Writes the bitmap as a PNG to the cache folder and opens the system share sheet for it,
     * through the FileProvider with the given authority. A failure shows a toast.
     */
    fun shareBitmap(context: Context, bitmap: Bitmap, chooserTitle: String, fileProviderAuthority: String) {
        try {
            val dir = File(context.cacheDir, "shared_images")
            if (dir.exists()) dir.listFiles()?.forEach { it.delete() } else dir.mkdirs()
            val file = File(dir, "share_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            val uri = FileProvider.getUriForFile(context, fileProviderAuthority, file)
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                clipData = ClipData.newRawUri(null, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(sendIntent, chooserTitle)
            if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } catch (e: Exception) {
            e.printStackTrace()
            toast(context, "分享失败")
        }
    }
}
