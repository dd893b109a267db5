package app.util;

/** Source of the receiver's queue sequence number. */
public interface SequenceSource {
    void refetchSequenceNumber();
}
