package app.util;

/**
 * Provides a singleton constant instance.
 */
public final class ConstantProvider implements EmptyHolderType {

    /**
     * Singleton instance.
     */
    static final EmptyHolderType INSTANCE = new ConstantProvider();

    // Private constructor
    private ConstantProvider() {
    }
}
