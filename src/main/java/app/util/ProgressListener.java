/*
 * Receives progress updates, or an error paired with an id and its exception.
 */
package app.util;

public interface ProgressListener {
    void onProgress(final ProgressInfo progress);

    void onError(final long id, final Exception e);
}
