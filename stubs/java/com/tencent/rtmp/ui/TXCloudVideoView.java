// Stand-in for Tencent LiteAV's TXCloudVideoView (com.tencent.rtmp.ui). The served SDK
// (LiteAVSDK_Professional) is native code that cannot run under Robolectric, so the player is a
// plain stand-in: this is the frame the TXVodPlayer stand-in puts its video surface into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
