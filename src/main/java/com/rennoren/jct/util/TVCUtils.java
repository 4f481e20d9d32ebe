/*
 * Builds a device identifier string from system values.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class TVCUtils {

    /** 设备标识: 由 ANDROID_ID 与机型生成的 UUID */
    public static String getDevUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Makes a name-based (type 3, MD5) UUID from ANDROID_ID, brand and model, so the same
        // inputs always give the same string. getBytes uses the platform's default charset.
        return UUID.nameUUIDFromBytes((androidId + Build.BRAND + Build.MODEL).getBytes()).toString();
    }
}
