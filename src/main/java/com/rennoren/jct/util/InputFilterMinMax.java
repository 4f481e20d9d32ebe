/*
 * InputFilter that builds the text the edit would produce and keeps the edit only if that text
 * parses as an int within [min, max].
 */
package com.rennoren.jct.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框数值范围限制: 输入后的整数不在 [min, max] 内则拒绝这次输入
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Puts source[start, end) in place of dest[dstart, dend), giving the text as it would
            // look after the edit.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) {
                // Returning null keeps the edit as typed.
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // An empty replacement cancels the edit. Text that fails to parse, such as an empty
        // result, a lone '-' or a number beyond int range, is also rejected. With min 10, a first
        // digit of '1' is rejected because 1 < 10.
        return "";
    }
}
