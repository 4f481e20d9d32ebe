/*
 * Gathers the values of one exchange between two amount types: before and after amounts with their
 * type codes, a rate, a fee and a config id. It declares no constructor, so it starts from Java's
 * defaults and is filled only through setters. No method computes one value from another or checks
 * that they agree.
 */
package com.rennoren.jct.requestbean;

public class ExchangeReq {
    /**
     * Amounts are held as text, so this class does no rounding or numeric parsing.
     */
    private String afterAmt;
    /**
     * The three int type fields read 0 until set and can never be null. The String fields beside
     * them start null instead.
     */
    private int afterAmtType;
    private String beforeAmt;
    private int beforeAmtType;
    private String configId;
    /**
     * Each rate is kept next to a separate display string. Nothing here keeps exchangePer and
     * exchangePerStr, or serviceFeePer and serviceFeePerStr, in step, so a caller changing one
     * must set the other itself.
     */
    private String exchangePer;
    private String exchangePerStr;
    private int exchangeType;
    private String serviceFee;
    private String serviceFeePer;
    private String serviceFeePerStr;

    public String getAfterAmt() {
        return afterAmt;
    }

    public int getAfterAmtType() {
        return afterAmtType;
    }

    public String getBeforeAmt() {
        return beforeAmt;
    }

    public int getBeforeAmtType() {
        return beforeAmtType;
    }

    public String getConfigId() {
        return configId;
    }

    public String getExchangePer() {
        return exchangePer;
    }

    public String getExchangePerStr() {
        return exchangePerStr;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getServiceFeePer() {
        return serviceFeePer;
    }

    public String getServiceFeePerStr() {
        return serviceFeePerStr;
    }

    public void setAfterAmt(String afterAmt) {
        this.afterAmt = afterAmt;
    }

    public void setAfterAmtType(int afterAmtType) {
        this.afterAmtType = afterAmtType;
    }

    public void setBeforeAmt(String beforeAmt) {
        this.beforeAmt = beforeAmt;
    }

    public void setBeforeAmtType(int beforeAmtType) {
        this.beforeAmtType = beforeAmtType;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setExchangePer(String exchangePer) {
        this.exchangePer = exchangePer;
    }

    public void setExchangePerStr(String exchangePerStr) {
        this.exchangePerStr = exchangePerStr;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceFeePer(String serviceFeePer) {
        this.serviceFeePer = serviceFeePer;
    }

    public void setServiceFeePerStr(String serviceFeePerStr) {
        this.serviceFeePerStr = serviceFeePerStr;
    }
}
