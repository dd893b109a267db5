package app.util;

import com.google.android.gms.cast.internal.Logger;

/**
 * Local copy of the receiver's media queue, numbered by a sequence that the source can refetch.
 */
public class SequenceQueue {
    final Logger logger;
    private final SequenceSource sequenceSource;
    long localSequenceNumber;

    public SequenceQueue(Logger logger, SequenceSource sequenceSource) {
        this.logger = logger;
        this.sequenceSource = sequenceSource;
    }

    static long getLocalSequenceNumber(SequenceQueue queue) {
        return queue.localSequenceNumber;
    }

    static SequenceSource getSequenceSource(SequenceQueue queue) {
        return queue.sequenceSource;
    }
}
