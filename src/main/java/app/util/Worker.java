package app.util;

/** The work that CompletionRunnable runs before its completion callback. */
public interface Worker {
    void perform();
}
