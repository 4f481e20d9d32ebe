/*
 * Holds one fixed feedback type, set only through the constructor, since there are no setters.
 */
package com.rennoren.jct.responsebean;

/**
 * 反馈类型: a title and its short description.
 */
public class FeedbackRsp {
    private String title;
    private String msg;

    public FeedbackRsp(String title, String msg) {
        this.title = title;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }
}
