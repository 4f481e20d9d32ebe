/*
 * Reads the screen width and height in pixels from the given context's display metrics.
 */
package com.rennoren.jct.util;

import android.content.Context;

public class ScreenUtil {

    /** 屏幕宽度(px) */
    public static int getScreenWidth(Context context) {
        // Taken from the context's resources, so the value follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度(px) */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
