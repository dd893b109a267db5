package app.util;

/** A progress update passed to ProgressListener.onProgress. */
public class ProgressInfo {
}
