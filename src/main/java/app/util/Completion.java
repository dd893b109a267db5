package app.util;

/** Called once the work has finished. */
public interface Completion {
    void complete();
}
