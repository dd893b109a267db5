package app.util;

import androidx.annotation.Nullable;

/**
 * Receives events made of two strings, a value and an optional parameter.
 */
public interface EventSink {

    /**
     * The parameter may be null. Implementations may refuse an event by throwing
     * IllegalStateException.
     */
    void logEvent(String category, String action, long value, @Nullable String parameter) throws IllegalStateException;
    long getTimestamp();
    void emit(EmittedEvent event);

}
