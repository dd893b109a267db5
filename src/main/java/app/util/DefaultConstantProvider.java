package app.util;

/** Stateless holder; INSTANCE is the only instance. */
public final class DefaultConstantProvider implements EmptyHolderType {
    static final EmptyHolderType INSTANCE = new DefaultConstantProvider();

    private DefaultConstantProvider() {
    }
}
