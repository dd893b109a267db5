/*
 * Holds one shared EmptyHolderType instance, and the private constructor prevents any others.
 */
package app.util;

/**
 * Default holder.
 */
public final class DefaultHolder implements EmptyHolderType {
    /**
     * singleton
     */
    static final EmptyHolderType instance = new DefaultHolder();

    private DefaultHolder() {
    }

}
