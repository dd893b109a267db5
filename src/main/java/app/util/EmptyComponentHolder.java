package app.util;

// Empty holder class
public final class EmptyComponentHolder implements EmptyHolderType {
	// Static singleton instance
    static final EmptyHolderType INSTANCE = new EmptyComponentHolder();

    /**
     * The private constructor keeps INSTANCE as the only instance, apart from reflection.
     */
    private EmptyComponentHolder() {
    }
}
