package app.util;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface EventSink {
    void emit(EmittedEvent event);
}
