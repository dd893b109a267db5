/*
 * Lets callers check whether a download executor has stopped, and stop it at once.
 */
package com.just.agentweb.download;

public interface DownloadExecutor {
    boolean isShutdown();
    AgentWebDownloader.ExtraService shutdownNow();
}
