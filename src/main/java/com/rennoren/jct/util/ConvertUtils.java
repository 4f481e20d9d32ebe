/*
 * Converts dp to whole pixels using the system display density.
 */
package com.rennoren.jct.util;

import android.content.res.Resources;

public class ConvertUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel. For example, 1.5 dp at density 3
        // gives 4.5 + 0.5, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
