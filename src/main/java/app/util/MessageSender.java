/*
 * Sends an OutgoingEvent, with a SendCallback passed along.
 */
package app.util;

public interface MessageSender {
    
    void send(OutgoingEvent event, SendCallback callback);
    
}
