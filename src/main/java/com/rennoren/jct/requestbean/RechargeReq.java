/*
 * Describes a recharge with a serial number, an amount type, an order amount and a submitted
 * image. All four fields are nullable.
 */
package com.rennoren.jct.requestbean;

public class RechargeReq {
    private String rechargeSn;
    private Integer amtType;
    /**
     * An Integer, so null means not set. No unit or range is enforced here.
     */
    private Integer orderAmt;
    private String submitImage;

    public RechargeReq() {
    }

    public Integer getAmtType() {
        return amtType;
    }

    public Integer getOrderAmt() {
        return orderAmt;
    }

    public String getRechargeSn() {
        return rechargeSn;
    }

    public String getSubmitImage() {
        return submitImage;
    }

    public void setAmtType(Integer amtType) {
        this.amtType = amtType;
    }

    public void setOrderAmt(Integer orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setRechargeSn(String rechargeSn) {
        this.rechargeSn = rechargeSn;
    }

    public void setSubmitImage(String submitImage) {
        this.submitImage = submitImage;
    }

    /**
     * Sets only amtType and orderAmt; rechargeSn and submitImage stay null until their setters
     * run.
     */
    public RechargeReq(Integer amtType, Integer orderAmt) {
        this.amtType = amtType;
        this.orderAmt = orderAmt;
    }
}
