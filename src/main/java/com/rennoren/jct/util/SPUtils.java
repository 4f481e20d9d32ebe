/*
 * Singleton that stores and reads strings in the private SharedPreferences file named spUtils,
 * opened through the application context.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennoren.jct.base.BaseApplication;

/**
 * SharedPreferences 存取(登录信息等), key 见 ConstantUtil
 */
public class SPUtils {

    private static SPUtils instance;

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        sp().edit().putString(key, value).apply();
    }

    /**
     * @return 没有保存过时返回 ""
     */
    public String getString(String key) {
        // A missing key and a stored empty string both come back as "".
        return sp().getString(key, "");
    }
}
