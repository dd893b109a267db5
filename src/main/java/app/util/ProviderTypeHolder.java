package app.util;

/** Stateless holder; INSTANCE is the only instance. */
public final class ProviderTypeHolder implements EmptyHolderType {
    static final EmptyHolderType INSTANCE = new ProviderTypeHolder();

    private ProviderTypeHolder() {
    }
}
