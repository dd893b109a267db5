package app.util;

/**
 * An event handed to EventSink.emit.
 */
public class EmittedEvent {
}
