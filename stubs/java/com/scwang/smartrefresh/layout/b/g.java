// Stand-in for SmartRefreshLayout 1.x (not served by any registry): api.RefreshFooter under the
// obfuscated name layout.b.g that the in-tree listener files (layout/c/c.java, g.java) use. They
// only pass it through as a parameter type.
package com.scwang.smartrefresh.layout.b;

public interface g {
}
