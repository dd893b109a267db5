// Stand-in for JPush (cn.jpush.android:jpush): the real SDK needs Android-only native code and
// the JPush push servers, neither of which is available here. This plain stand-in keeps the
// debug flag and an "initialised" flag, and gives each install one registration id, generated
// the first time it is asked for and kept in the app's SharedPreferences. No push messages arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
        String id = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /** The id of this install: 32 hex digits, created once and then read back from preferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        if (debugMode && !initialized) {
            Log.d(TAG, "registration id read before init()");
        }
        return id;
    }
}
