/*
 * Static helpers that pass a message to android.util.Log at one of five levels, all under one
 * shared tag.
 */
package com.welsalix.data.vas.utlis;

import android.util.Log;

/**
 * 封装日志打印
 */
public class LogUtil {

    /**
     * Not final, so every method logs under whatever value this holds.
     */
    private static String TAG = "demochat";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg){
        Log.d(TAG, msg);
    }

    public static void i(String msg){
        Log.i(TAG, msg);
    }

    public static void w(String msg){
        Log.w(TAG, msg);
    }

    public static void e(String msg){
        Log.e(TAG, msg);
    }
}
