/*
 * Shows short toasts with the application context and skips null or empty messages. All three
 * public methods go through show.
 */
package com.rennoren.jct.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rennoren.jct.base.BaseApplication;

public class ToastUtils {

    /** 短提示, 空消息不提示; 非主线程调用时切到主线程 */
    public static void show(final String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        // When called off the main thread, it posts itself to the main looper and shows the toast
        // from there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        show(msg);
    }

    /** 可在任意线程调用 */
    public static void showShortSafe(String msg) {
        show(msg);
    }
}
