// Stand-in for SmartRefreshLayout 1.x (not served by any registry): constant.RefreshState. Only the
// library's own listener in the tree, SimpleMultiPurposeListener
// (com/scwang/smartrefresh/layout/listener/SimpleMultiPurposeListener.java), names it, in
// onStateChanged, as a parameter type, and uses none of its values, so none are declared here.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
