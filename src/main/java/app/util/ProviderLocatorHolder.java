package app.util;

/** Stateless holder; INSTANCE is the only instance. */
public final class ProviderLocatorHolder implements EmptyHolderType {
    static final EmptyHolderType INSTANCE = new ProviderLocatorHolder();

    private ProviderLocatorHolder() {
    }
}
