/*
 * Abstract source of cast NotificationAction lists and their compact-view indices; each instance
 * creates one ActionsProviderBinder bound to itself, exposed through getHelper.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import com.google.android.gms.cast.framework.media.NotificationAction;

public abstract class NotificationProvider {
    private final ActionsProviderBinder helper = new ActionsProviderBinderImpl(this, null);
    private final Context applicationContext;

    public NotificationProvider(@NonNull Context context) {
        // Keeps the application context, not the one passed in, so the provider never holds the
        // caller's Activity or other short-lived context.
        applicationContext = context.getApplicationContext();
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }


    @NonNull
    public abstract int[] getCompactViewActionIndices();

    @NonNull
    public abstract List<NotificationAction> getNotificationActions();

    public final ActionsProviderBinder getHelper() {
        return helper;
    }
}
