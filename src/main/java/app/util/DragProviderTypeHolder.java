package app.util;

/** Stateless holder; INSTANCE is the only instance. */
public final class DragProviderTypeHolder implements EmptyHolderType {
    static final EmptyHolderType INSTANCE = new DragProviderTypeHolder();

    private DragProviderTypeHolder() {
    }
}
