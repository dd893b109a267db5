/*
 * Holds the single NotificationProvider whose actions this binder exposes, fixed at construction.
 */
package app.util;

/** The ActionsProviderBinder of one NotificationProvider. */
final class ActionsProviderBinderImpl implements ActionsProviderBinder {
    private final NotificationProvider provider;

    ActionsProviderBinderImpl(NotificationProvider provider, ConstructorMarker marker) {
        this.provider = provider;
    }
}
