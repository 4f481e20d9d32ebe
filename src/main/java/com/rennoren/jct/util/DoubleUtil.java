/*
 * Decimal arithmetic helpers built on BigDecimal for money-style values.
 */
package com.rennoren.jct.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /** 精确乘法 */
    public static double mul(double v1, double v2) {
        // Multiplies the short decimal forms of the two doubles. For example, 0.1 * 3 gives 0.3
        // instead of 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** 金额保留两位小数(四舍五入), 如 "19.9" 得 "19.90" */
    public static String scale(String value) {
        if (StringUtils.isEmpty(value)) {
            return "0.00";
        }
        // Text that is not a number throws NumberFormatException.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
