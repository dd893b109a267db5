/*
 * Single-method contract for objects that can be told to cancel a download.
 */
package app.util;

public interface Downloadable {
    void cancelDownload();
}
