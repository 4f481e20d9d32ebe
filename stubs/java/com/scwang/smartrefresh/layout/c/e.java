// Stand-in for SmartRefreshLayout 1.x (not served by any registry): listener.OnRefreshLoadMoreListener
// under the obfuscated name layout.c.e, which the in-tree c.java extends: d's refresh callback plus
// the load-more callback f.
package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface e extends d {
    void f(@NonNull RefreshLayout refreshLayout);
}
