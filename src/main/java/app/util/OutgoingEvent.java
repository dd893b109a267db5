package app.util;

/** An event passed to MessageSender.send. */
public class OutgoingEvent {
}
