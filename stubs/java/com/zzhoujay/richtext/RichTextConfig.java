// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): the builder RichText.from
// returns; into(TextView) renders.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

public class RichTextConfig {

    public static class RichTextConfigBuild {

        final String source;
        OnImageClickListener imageClickListener;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener imageClickListener) {
            this.imageClickListener = imageClickListener;
            return this;
        }

        public RichText into(TextView textView) {
            return RichText.render(this, textView);
        }
    }
}
