/*
 * Text helpers: give a whole string one font size, cut long text and add an ellipsis, and strip
 * trailing zeros from decimal strings.
 */
package com.rennoren.jct.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class TextUtils {

    /**
     * 整段文字设为指定字号, 多用于输入框提示
     *
     * @param size 字号
     * @param dip  true 时字号单位为 dip/sp, false 时为 px
     */
    public static CharSequence getSpannableString(String text, int size, boolean dip) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new AbsoluteSizeSpan(size, dip), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 超过 maxLen 个字符时截断并加 "..."
     */
    public static String handleText(String str, int maxLen) {
        if (str == null) {
            return "";
        }
        // Keeps maxLen characters and then adds three dots, so the result can be up to maxLen + 3
        // long.
        return str.length() > maxLen ? str.substring(0, maxLen) + "..." : str;
    }

    /**
     * 去掉小数末尾多余的0和小数点, 如 "100.00" 得 "100", "12.50" 得 "12.5"
     */
    public static String textSubZeroAndDot(String s) {
        // indexOf > 0 needs a dot after at least one character, so whole numbers such as "100"
        // keep their zeros.
        if (s != null && s.indexOf(".") > 0) {
            // Even though 0+? is lazy, the $ anchor makes it remove every trailing zero, so
            // "12.500" becomes "12.5". The next line then drops a dot left at the end.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
