// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry): the checker MainActivity
// subclasses; its hooks have nothing of their own to do here (no progress UI).
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.proxy.IUpdateChecker;

public class DefaultUpdateChecker implements IUpdateChecker {

    @Override
    public void onBeforeCheck() {
    }

    @Override
    public void onAfterCheck() {
    }
}
