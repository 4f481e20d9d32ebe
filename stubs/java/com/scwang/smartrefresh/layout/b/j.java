// Stand-in for SmartRefreshLayout 1.x (not served by any registry): api.RefreshLayout under the
// obfuscated name layout.b.j that the in-tree listener files (layout/c/d.java, g.java) use. They
// only pass it through as a parameter type.
package com.scwang.smartrefresh.layout.b;

public interface j {
}
