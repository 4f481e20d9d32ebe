/*
 * String helpers: an empty check that treats null as empty, and a way to colour an EditText's
 * hint.
 */
package com.rennoren.jct.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

public class StringUtils {

    /** null 或 "" */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 设置输入框提示文字及其颜色
     */
    public static void setEditHintStyle(EditText editText, int color, String hint) {
        SpannableString ss = new SpannableString(hint);
        // The colour span covers the whole hint text.
        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Wraps the hint in an immutable SpannedString before setting it.
        editText.setHint(new SpannedString(ss));
    }
}
