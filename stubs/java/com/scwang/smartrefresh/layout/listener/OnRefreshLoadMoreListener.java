// Stand-in for SmartRefreshLayout 1.x (not served by any registry): listener.OnRefreshLoadMoreListener,
// which the in-tree OnMultiPurposeListener extends: OnRefreshListener's refresh callback plus
// OnLoadMoreListener's load-more callback.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
