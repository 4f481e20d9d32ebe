// Stand-in for SmartRefreshLayout 1.x (not served by any registry): listener.OnStateChangedListener
// under the obfuscated name layout.c.f, which the in-tree c.java extends (g.java implements it).
package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface f {
    void a(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
