// Stand-in for AgentWeb's download module (com.just.agentweb.download, not served by the
// registry). Only the nested type that the decompiled DownloadExecutor names as a return type.
package com.just.agentweb.download;

public interface AgentWebDownloader {
    /** A handle on a download task; the app only passes it around. */
    abstract class ExtraService {
    }
}
