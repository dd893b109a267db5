/*
 * Download lifecycle listener: start, progress with total and speed, then the finished file,
 * failure text, pause or cancel.
 */
package com.welsalix.data.vas.common.net.down;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * 下载回调接口
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(int progress,long total,long speed);

    void onComplete(@NotNull File file);

    void onFailure(@NotNull String throwable);

    void onPause();

    void onCancel();

}
