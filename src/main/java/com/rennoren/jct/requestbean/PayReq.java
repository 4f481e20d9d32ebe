/*
 * Collects payment inputs for one order: order serial, order type, pay type, payment password, SMS
 * code and the user's bank id. No constructor is declared, so all six start null and are set one
 * at a time.
 */
package com.rennoren.jct.requestbean;

public class PayReq {
    private String orderSn;
    private String orderType;
    private String payType;
    /**
     * The payment password and SMS code sit side by side, and nothing here requires either one.
     * Which of them is filled depends entirely on the caller.
     */
    private String paymentPwd;
    private String smsCode;
    private String userBankId;

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentPwd() {
        return paymentPwd;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getUserBankId() {
        return userBankId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentPwd(String paymentPwd) {
        this.paymentPwd = paymentPwd;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUserBankId(String userBankId) {
        this.userBankId = userBankId;
    }
}
