package app.util;

/** Stateless holder; instance is the only instance. */
public final class InstanceHolder implements EmptyHolderType {
    static final EmptyHolderType instance = new InstanceHolder();

    private InstanceHolder() {
    }
}
