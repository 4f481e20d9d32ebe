// Stand-in for Tencent LiteAV's TXVodPlayConfig (com.tencent.rtmp; the served SDK is native code that
// cannot run under Robolectric). The stand-in player streams without a disk cache, so the number of
// videos to cache is only kept.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    private int maxCacheItems;

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
