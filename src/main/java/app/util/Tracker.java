package app.util;

/** Owner of a RangeListener; publishRange hands it each range. */
public abstract class Tracker {

    protected abstract void onRange(Long[] range);

    static void publishRange(Tracker tracker, Long[] range) {
        tracker.onRange(range);
    }
}
