package com.rennoren.jct.responsebean;

/**
 * 系统消息: the title shows in the mall notice bar, the content (html) on the detail screen.
 */
public class MessageRsp {
    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
