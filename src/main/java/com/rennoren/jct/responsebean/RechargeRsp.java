/*
 * Describes one recharge order: its id and number, amount, balance type, creation and payment
 * times, and a status code. Amounts and times are Strings, so any arithmetic or date handling must
 * parse them first. RechargeListRsp holds a list of these.
 */
package com.rennoren.jct.responsebean;

public class RechargeRsp {
    /**
     * Same name as the balance-type field of WithdrawReq; nothing here limits which values it
     * takes.
     */
    private String amtType;
    /**
     * 订单创建时间
     */
    private String createTime;
    /**
     * 充值金额
     */
    private String orderAmt;
    /**
     * 0待支付  1充值成功  2超时
     */
    private int orderStatus;
    /**
     * 订单支付时间
     */
    private String payTime;
    /**
     * 充值id
     */
    private String rechargeId;
    /**
     * 充值单号
     */
    private String rechargeSn;

    public String getAmtType() {
        return amtType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    /**
     * orderStatus is an int, so an order whose status was never set reads 0, the same as the
     * pending code, not a separate unknown value.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public String getRechargeSn() {
        return rechargeSn;
    }

    public void setAmtType(String amtType) {
        this.amtType = amtType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setRechargeSn(String rechargeSn) {
        this.rechargeSn = rechargeSn;
    }
}
