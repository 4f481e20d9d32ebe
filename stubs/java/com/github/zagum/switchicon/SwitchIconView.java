// Stand-in for SwitchIcon's SwitchIconView (com.github.zagum.switchicon, not served by any
// registry): an ImageView with an on/off state that switchState() flips. The icon starts off and is
// shown dimmed while off, at full strength while on.
package com.github.zagum.switchicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SwitchIconView extends AppCompatImageView {

    private static final float DISABLED_ALPHA = 0.5f;

    private boolean iconEnabled;

    public SwitchIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlpha(DISABLED_ALPHA);
    }

    public boolean isIconEnabled() {
        return iconEnabled;
    }

    public void switchState(boolean animate) {
        iconEnabled = !iconEnabled;
        float alpha = iconEnabled ? 1f : DISABLED_ALPHA;
        if (animate) {
            animate().alpha(alpha);
        } else {
            setAlpha(alpha);
        }
    }
}
