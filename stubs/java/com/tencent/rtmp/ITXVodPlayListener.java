// Stand-in for Tencent LiteAV's ITXVodPlayListener (com.tencent.rtmp; the served SDK is native code
// that cannot run under Robolectric): receives the player's events (SDK event numbers, details in the
// Bundle) and network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
