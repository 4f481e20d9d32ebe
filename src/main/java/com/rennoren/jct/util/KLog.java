/*
 * Logcat wrappers that print only when BuildInfo.debug is true. They use the tag KLog unless a tag
 * is passed in.
 */
package com.rennoren.jct.util;

import android.util.Log;

import com.rennoren.jct.BuildInfo;

/**
 * 日志, 只在 debug 构建输出
 */
public class KLog {

    private static final String TAG = "KLog";
    /**
     * Read once when the class loads.
     */
    private static final boolean IS_SHOW_LOG = BuildInfo.debug;

    public static void v(String msg) {
        // String.valueOf writes a null message as the text "null".
        if (IS_SHOW_LOG) Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (IS_SHOW_LOG) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (IS_SHOW_LOG) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (IS_SHOW_LOG) Log.e(tag, String.valueOf(msg));
    }

    public static void a(String msg) {
        a(TAG, msg);
    }

    /** assert 级别 */
    public static void a(String tag, String msg) {
        // Log.println writes at an explicit priority, here ASSERT.
        if (IS_SHOW_LOG) Log.println(Log.ASSERT, tag, String.valueOf(msg));
    }
}
