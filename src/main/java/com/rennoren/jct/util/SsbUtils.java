/*
 * Builds styled text step by step. getBuilder starts a Builder with the first piece, and each
 * append records where its piece begins. setForegroundColor colours from that point to the end, so
 * a colour covers only the text of the latest append.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * SpannableStringBuilder 链式拼接; 样式作用于最近一次 append 的文字
 */
public class SsbUtils {

    public static Builder getBuilder(Context context, String text) {
        return new Builder(context, text);
    }

    public static class Builder {
        private final Context context;
        private final SpannableStringBuilder ssb = new SpannableStringBuilder();
        /**
         * Offset where the most recent append began; it is the start of the next colour span.
         */
        private int start;

        private Builder(Context context, String text) {
            this.context = context;
            append(text);
        }

        public Builder append(String text) {
            start = ssb.length();
            // A null piece adds nothing but still moves start to the end, so a colour set right
            // after it covers an empty range.
            ssb.append(text == null ? "" : text);
            return this;
        }

        /** @param colorRes 颜色资源 id */
        public Builder setForegroundColor(int colorRes) {
            // Turns the resource id into a colour. EXCLUSIVE_EXCLUSIVE keeps text appended later
            // out of the span, so after "Total " and then "9", colouring covers only "9".
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, ssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public CharSequence build() {
            return ssb;
        }
    }
}
