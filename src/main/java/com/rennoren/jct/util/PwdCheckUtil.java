/*
 * Password rules: a check that only letters and digits are used with both present, and a check
 * against runs of four equal or consecutive characters.
 */
package com.rennoren.jct.util;

public class PwdCheckUtil {

    /** 8位及以上, 只含字母和数字, 且两者都有 */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,}$");
    }

    /**
     * 密码强度: 不能有4位及以上相同字符, 也不能有4位及以上连续递增或递减的字符(如 1234, dcba)
     *
     * @return true 通过; false 过于简单
     */
    public static boolean isDGCheckUKEYPinPwd(String str) {
        if (str == null) {
            return false;
        }
        // Each counter holds the length of the run that ends at position i, and any break in the
        // run resets it to 1. For example, in "a1234" the steps from '1' upward push up to 4, so
        // the check fails.
        int same = 1, up = 1, down = 1;
        for (int i = 1; i < str.length(); i++) {
            // Compares raw char codes, so letters and symbols with adjacent codes also count as
            // consecutive.
            int diff = str.charAt(i) - str.charAt(i - 1);
            same = diff == 0 ? same + 1 : 1;
            up = diff == 1 ? up + 1 : 1;
            down = diff == -1 ? down + 1 : 1;
            if (same >= 4 || up >= 4 || down >= 4) {
                return false;
            }
        }
        return true;
    }
}
