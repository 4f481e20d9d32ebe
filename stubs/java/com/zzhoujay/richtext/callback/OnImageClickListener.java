// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): told which image of the
// rendered text was clicked.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
