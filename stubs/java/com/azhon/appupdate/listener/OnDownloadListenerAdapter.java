// Stand-in for azhon AppUpdate's OnDownloadListenerAdapter (io.github.azhon:appupdate), which is
// not served by the Maven registry here. Download callbacks, all no-ops; DownloadManager calls
// them on the main thread. max and progress are byte counts (max is -1 if the size is unknown).
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter {
    public void start() {
    }

    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void cancel() {
    }

    public void error(Throwable e) {
    }
}
