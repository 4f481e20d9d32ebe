/*
 * Reports whether the active network is connected, using ConnectivityManager from the application
 * context.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rennoren.jct.base.BaseApplication;

public class NetUtils {

    /** 当前是否有可用网络 */
    public static boolean isNetWorkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Having no active network gives null, which is treated as offline.
        return info != null && info.isConnected();
    }
}
