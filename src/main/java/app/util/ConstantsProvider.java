package app.util;

/**
 * Provides a fixed set of default values.
 */
public final class ConstantsProvider {

    public static int[] getDefaultValues() {
        // A new array each call, so callers may change it freely.
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }
}
