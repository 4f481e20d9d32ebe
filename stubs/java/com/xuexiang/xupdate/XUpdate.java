// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry): entry point of the
// version check. Only MainActivity.upDateAppVersion() (never called) uses it.
package com.xuexiang.xupdate;

import android.content.Context;

public class XUpdate {

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder();
    }
}
