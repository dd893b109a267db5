package app.util;

public final class NoOpHelper {
    /**
     * Has no side effects, so calling it any number of times changes nothing.
     */
    static public void noOp() {
        // no op.
    }
}
