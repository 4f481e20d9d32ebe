/*
 * Holds one bill line: four String fields and an Integer amtType, with plain accessors and no
 * validation.
 */
package com.rennoren.jct.bean;

public class UserBillBean {
    private String createTime;
    private String title;
    /**
     * tradeAmt is text, so sums need parsing.
     */
    private String tradeAmt;
    private String tradeType;
    /**
     * A boxed Integer, so it stays null until set; unboxing getAmtType() into an int before that
     * throws NullPointerException.
     */
    private Integer amtType;

    public Integer getAmtType() {
        return amtType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAmtType(Integer amtType) {
        this.amtType = amtType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
