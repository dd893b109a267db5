package app.util;

import androidx.annotation.Nullable;

/** Receives the events of a media request sequence. */
public interface EventListener {
    void onEvent(long startSeq, int event, @Nullable Object immediateFeedbackResult);

    void onDrop(long startSeq);
}
