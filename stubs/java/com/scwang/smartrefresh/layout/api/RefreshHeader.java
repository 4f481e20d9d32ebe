// Stand-in for SmartRefreshLayout 1.x (not served by any registry): api.RefreshHeader, which the
// library's own listener files in the tree only pass through as a parameter type.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
