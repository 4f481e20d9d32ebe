/*
 * Builds a MaterialDialog without showing it, with the fixed title 提示, the given content, and 确定
 * and 取消 buttons.
 */
package com.rennoren.jct.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogUtils {

    /**
     * 确定/取消 提示框, 调用方设置 onPositive 后 show()
     */
    public static MaterialDialog.Builder showBasicDialog(Context context, String content) {
        // Returns the builder so callers can attach onPositive and other handlers before calling
        // show().
        return new MaterialDialog.Builder(context)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
    }
}
