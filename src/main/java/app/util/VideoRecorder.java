/*
 * Callbacks for recording start, time changes, end, errors, recordShort, zoom and picture capture.
 */
package app.util;

public interface VideoRecorder {
    void changeTime(long seconds);
    void recordEnd(long seconds);
    void recordError();
    void recordShort(long seconds);
    void recordStart();
    void recordZoom(float f);
    void takePictures();
}
