// Stand-in for JPush's JCollectionAuth (cn.jiguang core SDK): the real SDK loads Android-only
// native code. Plain stand-in: it only records whether the user allowed data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
