package app.util;

/** Binder that exposes a NotificationProvider's actions. */
public interface ActionsProviderBinder {
}
