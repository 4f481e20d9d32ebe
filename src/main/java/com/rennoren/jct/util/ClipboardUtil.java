/*
 * Lazily created singleton that puts labelled plain text on the system clipboard, using the
 * application context's clipboard service.
 */
package com.rennoren.jct.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.rennoren.jct.base.BaseApplication;

public class ClipboardUtil {

    private static ClipboardUtil instance;

    /**
     * Synchronized, so two threads calling this for the first time at once still create only one
     * instance.
     */
    public static synchronized ClipboardUtil getInstance() {
        if (instance == null) {
            instance = new ClipboardUtil();
        }
        return instance;
    }

    /** 复制文字到剪贴板 */
    public void copyText(String label, String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
