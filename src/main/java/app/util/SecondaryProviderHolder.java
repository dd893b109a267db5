package app.util;

/** Stateless holder; INSTANCE is the only instance. */
public final class SecondaryProviderHolder implements EmptyHolderType {
    static final EmptyHolderType INSTANCE = new SecondaryProviderHolder();

    private SecondaryProviderHolder() {
    }
}
