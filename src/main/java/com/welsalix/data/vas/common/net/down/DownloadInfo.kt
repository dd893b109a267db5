/*
 * Describes one download: source URL, target directory and file name, size counters, and whether
 * resuming is supported.
 */
package com.welsalix.data.vas.common.net.down

/**
 * Equality and hash codes include the mutable size counters, so they change as those counters are
 * updated.
 */
data class DownloadInfo(
    val url: String,              // 下载地址
    val savePath: String,         // 保存目录
    val fileName: String,         // 文件名
    var totalSize: Long = 0,      // 总大小
    var downloadedSize: Long = 0, // 已下载大小
    val isSupportBreakpoint: Boolean = true // 是否支持断点
)
