// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry): the hooks run around a
// version check.
package com.xuexiang.xupdate.proxy;

public interface IUpdateChecker {
    void onBeforeCheck();

    void onAfterCheck();
}
