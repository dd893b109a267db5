// Stand-in for XXPermissions (com.hjq.permissions, not served by the registry): a fragment with
// no view, added to the activity for one permission request. It asks Android for the permissions
// through its own activity-result launcher (RequestMultiplePermissions), hands the answer to the
// OnPermissionCallback (granted ones to onGranted, refused ones to onDenied) and removes itself.
package com.hjq.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private OnPermissionCallback callback;

    // Registered while the fragment is being created, as the activity-result API requires.
    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public PermissionFragment() {
    }

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().add(fragment, null);
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // The fragment manager is running other transactions: add the fragment right after.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system after the request was made: nobody is waiting for it.
            removeSelf();
            return;
        }
        launcher.launch(permissions.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        FragmentActivity activity = getActivity();
        OnPermissionCallback target = callback;
        callback = null;
        removeSelf();
        if (target == null || activity == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            Boolean answer = result.get(permission);
            boolean ok = answer != null ? answer : XXPermissions.isGranted(activity, permission);
            (ok ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            target.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            target.onGranted(granted, false);
        }
        // Android stops offering the rationale once the user chose "don't ask again".
        boolean doNotAskAgain = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                doNotAskAgain = true;
            }
        }
        target.onDenied(denied, doNotAskAgain);
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
