package app.util;

/** Receives the outcome of MessageSender.send. */
public interface SendCallback {
}
