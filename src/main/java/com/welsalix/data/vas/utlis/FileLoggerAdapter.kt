/*
 * Sends Logger output to its pretty console formatter and also to daily text files in a logger
 * folder inside the app's external storage area. Each log call formats at once, then queues a file
 * append on one background thread, so lines reach disk in call order and appends never overlap.
 * Once a day's file reaches the size limit, later lines go to numbered parts beside it. The newest
 * file can be fetched, or offered to a share chooser through a FileProvider.
 */
package com.welsalix.data.vas.utlis

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.PrettyFormatStrategy

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class FileLoggerAdapter(context: Context, private val tag: String = "FileLogger") : LogAdapter {
    private val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
        .tag(tag)
        .build()
    /**
     * The single worker keeps appends sequential, and the two SimpleDateFormat fields are used
     * only from that worker.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val fileDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val logDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    private val logDir: File
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private val maxFileSize = 5 * 1024 * 1024L // 5MB

    init {
        // From Android 10 the folder is the app-specific external files directory; on earlier
        // versions the same relative path is built under the external storage root.
        val baseDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及更高版本使用应用专属目录
            File(context.getExternalFilesDir(null), "logger")
        } else {
            // Android 10以下使用外部存储
            File(Environment.getExternalStorageDirectory(), "Android/data/${context.packageName}/logger")
        }
        logDir = baseDir
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
    }

    override fun isLoggable(priority: Int, tag: String?): Boolean = true

    override fun log(priority: Int, tag: String?, message: String) {
        // 使用 formatStrategy 输出日志
        formatStrategy.log(priority, tag, message)

        // 然后写入文件
        executor.submit {
            // Only IOException is caught, and the line that failed is dropped.
            try {
                writeToFile(priority, tag, message)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    private fun writeToFile(priority: Int, tag: String?, message: String) {
        val today = fileDateFormat.format(Date())
        val file = File(logDir, "log_$today.txt")
        val fileWithSize = checkFileSize(file)

        val timeStamp = logDateFormat.format(Date())
        val priorityName = getPriorityName(priority)
        // This runs on the executor, so the recorded thread is the worker, not the thread that
        // called log.
        val threadName = Thread.currentThread().name
        val logMessage = "[$timeStamp] " +
                "[$priorityName] " +
                "[$threadName] " +
                "[$tag] " +
                "$message\n"

        // Opening in append mode inside use closes the writer after every line.
        FileWriter(fileWithSize, true).use { writer ->
            writer.write(logMessage)
        }
    }

    /**
     * Maps android.util.Log priority constants to names; any other value becomes UNKNOWN.
     */
    private fun getPriorityName(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> "UNKNOWN"
        }
    }

    private fun checkFileSize(file: File): File {
        if (file.exists() && file.length() >= maxFileSize) {
            var index = 1
            var newFile: File
            // 跳过已写满的分卷文件
            do {
                // For log_X.txt this tries log_X_1.txt, then log_X_2.txt, and returns the first
                // part that is missing or still under the limit.
                newFile = File(file.parent, file.name.replace(".txt", "_$index.txt"))
                index++
            } while (newFile.exists() && newFile.length() >= maxFileSize)
            return newFile
        }
        return file
    }


     fun getLatestLogFile(): File? {
         // listFiles returns null when the folder cannot be read, and this method then returns
         // null.
         val logFiles = logDir.listFiles { file ->
            file.name.startsWith("log_") && file.name.endsWith(".txt")
        } ?: return null

        if (logFiles.isEmpty()) return null

        // Chooses by modification time, so a numbered part written most recently wins over the
        // day's base file.
        return logFiles.maxByOrNull { it.lastModified() }
    }

    fun shareLatestLog(context: Context) {
        getLatestLogFile()?.let { logFile ->
            try {
                // The authority must match a FileProvider declared as the package name plus
                // .fileprovider; otherwise getUriForFile throws and the catch below prints it.
                val fileUri: Uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    logFile
                )

                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(this, "分享日志文件"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
