/*
 * Writes network request log lines to logcat under one fixed tag, at debug or error level.
 */
package cn.beldelix;

import android.util.Log;

/**
 * 网络请求日志
 */
public class OkLogger {

    private static final String TAG = "OkLogger";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
