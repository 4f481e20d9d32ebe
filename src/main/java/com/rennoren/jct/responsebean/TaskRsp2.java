/*
 * Another task response extending BaseRsp, holding a title, two message texts, an amount with its
 * message text, and userImageUrl. Every field except userImageUrl is a String, and all are passed
 * through unchanged by their getters and setters.
 */
package com.rennoren.jct.responsebean;

/**
 * @ClassName: TaskRsp2
 * @Description: 任务列表
 */

public class TaskRsp2 extends BaseRsp {
    private String amount;
    private String amountMsg;
    private String msg1;
    private String msg2;
    private String title;
    /**
     * Holds an int, which reads 0 until set, and is passed through unchanged by its getter and
     * setter.
     */
    private int userImageUrl;

    public String getAmount() {
        return amount;
    }

    public String getAmountMsg() {
        return amountMsg;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getTitle() {
        return title;
    }

    public int getUserImageUrl() {
        return userImageUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountMsg(String amountMsg) {
        this.amountMsg = amountMsg;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserImageUrl(int userImageUrl) {
        this.userImageUrl = userImageUrl;
    }
}
