/*
 * Wraps an EventListener for a SequenceQueue and forwards each event and drop unchanged. For event
 * 2001 it first logs the queue's local sequence number, then asks the queue's sequence source to
 * refetch the number before forwarding.
 */
package app.util;

import androidx.annotation.Nullable;

public final class LocalQueueSyncListener implements EventListener {
    final SequenceQueue queue;

    final EventListener listener;

    public LocalQueueSyncListener(SequenceQueue queue, EventListener listener) {
        this.queue = queue;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long startSeq, int event, @Nullable Object immediateFeedbackResult) {
        // With a null listener, events and drops are ignored entirely, and so is the 2001 refetch.
        if (listener != null) {
            if (event == 2001) {
                Object[] objArr = new Object[1];
                SequenceQueue sequenceQueue = queue;
                objArr[0] = SequenceQueue.getLocalSequenceNumber(sequenceQueue);
                // The log format has one %d placeholder, hence the single-element argument array.
                sequenceQueue.logger.w("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", objArr);
                SequenceQueue.getSequenceSource(queue).refetchSequenceNumber();
                listener.onEvent(startSeq, event, immediateFeedbackResult);
            } else {
                listener.onEvent(startSeq, event, immediateFeedbackResult);
            }
        }
    }

    @Override
    public final void onDrop(long startSeq) {
        EventListener eventListener = listener;
        if (eventListener != null) {
            eventListener.onDrop(startSeq);
        }
    }
}
