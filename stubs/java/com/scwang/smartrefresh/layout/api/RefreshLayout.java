// Stand-in for SmartRefreshLayout 1.x (not served by any registry): api.RefreshLayout, the type the
// 1.x listeners receive. The app's listeners call nothing on it; SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
