/*
 * Holds what is sent when paying for goods: good id and quantity, a trust flag, a delivery address
 * id and remarks. With no declared constructor, every field starts null and is filled through
 * setters.
 */
package com.rennoren.jct.requestbean;

public class GoodsPayReq {
    /**
     * The quantity is text rather than a number, so no range check is done here.
     */
    private  String goodNum;
    private  String goodId;
    /**
     * A boxed Integer, so it stays null when unset instead of reading 0 as an int would.
     */
    private Integer trustFlag;
    private String addressId;
    private String remarks;

    public String getAddressId() {
        return addressId;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getTrustFlag() {
        return trustFlag;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTrustFlag(Integer trustFlag) {
        this.trustFlag = trustFlag;
    }
}
