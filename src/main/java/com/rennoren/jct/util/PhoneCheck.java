/*
 * Checks a mobile number against an 11-digit pattern; null fails.
 */
package com.rennoren.jct.util;

public class PhoneCheck {

    /** 11位手机号, 1 开头, 第二位 3-9 */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
