/*
 * Pairs a checkFlag string with a title through plain accessors; checkFlag is text, so callers
 * interpret its value themselves.
 */
package com.rennoren.jct.bean;

public class WithDrawCheckBean {
    private String checkFlag;
    private String title;


    public String getCheckFlag() {
        return checkFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
