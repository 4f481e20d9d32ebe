// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): renders an HTML string
// into a TextView, handing on to android.text.Html.fromHtml; a click on an <img> reports the page's
// image URLs and the clicked index to the imageClick listener. Images are not fetched (the host's
// placeholder box shows in their place), so there is no image cache to set up or release.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichText {

    public static void initCacheDir(Context context) {
        // No image cache: images are not fetched.
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static void recycle() {
        // Nothing held: no image cache or loader to release.
    }

    static RichText render(RichTextConfig.RichTextConfigBuild config, TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(config.source == null ? "" : config.source));
        if (config.imageClickListener != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            final List<String> imageUrls = new ArrayList<>();
            for (ImageSpan image : images) {
                imageUrls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.imageClickListener.imageClicked(imageUrls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        return new RichText();
    }
}
