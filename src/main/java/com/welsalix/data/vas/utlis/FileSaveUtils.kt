package com.welsalix.data.vas.utlis

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileSaveUtils {

    /**
     * Opens the file in another app through this app's FileProvider
     * ("<package>.fileprovider"). Shows a toast when no app can open it.
     */
    fun openFile(context: Context, file: File) {
        try {
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, mimeType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast(context, "没有找到可以打开该文件的应用")
        } catch (e: Exception) {
            e.printStackTrace()
            toast(context, "打开文件失败: ${e.message}")
        }
    }

    /**
     * Saves the bitmap to the gallery (Pictures) under fileName: PNG for a ".png" name, JPEG
     * otherwise. Throws IOException when the image cannot be written.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        val isPng = fileName.endsWith(".png", ignoreCase = true)
        val format = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val mimeType = if (isPng) "image/png" else "image/jpeg"
        val resolver = context.contentResolver

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("MediaStore insert failed for $fileName")
            try {
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) }
                    ?: throw IOException("Cannot open $uri")
                if (!written) throw IOException("Cannot write image $fileName")
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            } catch (e: IOException) {
                resolver.delete(uri, null, null)
                throw e
            }
        } else {
            // Before Android 10 the file is written to the public Pictures folder and then indexed.
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
            val file = File(dir, fileName)
            if (!FileOutputStream(file).use { bitmap.compress(format, 100, it) }) {
                file.delete()
                throw IOException("Cannot write image $fileName")
            }
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                @Suppress("DEPRECATION")
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * Where a chat file named fileName is stored once downloaded: the app's external Downloads
     * folder. The file may not exist; null when that folder is unavailable.
     */
    fun getLocalFile(context: Context, fileName: String): File? {
        if (fileName.isBlank()) return null
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return null
        val file = File(dir, fileName)
        return if (file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) file else null
    }

    /**
     * A file for the uri: a file:// uri gives that file, a content:// uri is copied into the
     * cache folder under its display name. Null when it cannot be read.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") {
            return uri.path?.let { File(it) }
        }
        return try {
            val name = queryDisplayName(context, uri)
                ?.replace('/', '_')
                ?.takeIf { it.isNotBlank() }
                ?: "file_${System.currentTimeMillis()}"
            val dir = File(context.cacheDir, "uri_files")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, name)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { inp -> FileOutputStream(file).use { out -> inp.copyTo(out) } }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun queryDisplayName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) return cursor.getString(index)
                }
            }
        return uri.lastPathSegment
    }
}
