// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): runtime permission
// requests. with(context).permission(...).request(callback) reports at once when everything is
// already granted; otherwise it asks Android through the activity-result API (see
// PermissionFragment) and reports the user's answer. isGranted checks permissions, and
// startPermissionActivity opens the app's page in the system settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {
    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /** Asks for the permissions; the callback is called on the main thread. */
    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        if (isGranted(context, asked.toArray(new String[0]))) {
            callback.onGranted(asked, true);
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("Permissions can only be requested from a FragmentActivity context");
        }
        PermissionFragment.request((FragmentActivity) activity, asked, callback);
    }

    /** True when every given permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens this app's details page in the system settings, where permissions can be granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
