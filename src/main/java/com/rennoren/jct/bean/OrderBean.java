/*
 * Holds one order record as String fields plus an int trustFlag, with plain accessors and a single
 * static helper that maps an order type code to a display label. Besides order fields it carries
 * address text, goods details, timestamps, audit fields and per-status counts, all independent:
 * setting addressId does not fill addrArea or the other addr fields, and no setter checks its
 * input. getOrderTypeMsg reads only its argument, so labelling an instance means passing it
 * getOrderType().
 */
package com.rennoren.jct.bean;

import com.rennoren.jct.util.StringUtils;

public class OrderBean {
    private String orderId;
    private String userName;
    private String addressId;
    /**
     * addrArea, addrInfo, addrName and addrTel are stored separately from addressId; nothing here
     * keeps them in step with an AddressInfo record.
     */
    private String addrArea;
    private String addrInfo;
    private String addrName;
    private String addrTel;
    private String categoryId;
    private String goodId;
    private String goodName;
    private String goodNum;
    private String goodImage;
    /**
     * goodPrice, money and paidIn are Strings, so any sum or comparison needs the caller to parse
     * them; two prices differing only in format, such as 10 and 10.00, are unequal as text.
     */
    private String goodPrice;
    private String courierId;
    private String courierCompany;
    private String money;
    private String orderNo;
    private String orderStatus;
    private String remarks;
    /**
     * sendTime, payTime, completeTime, chooseShopTime and overTime are plain text; the class
     * neither parses nor orders them.
     */
    private String sendTime;
    private String payTime;
    private String orderType;
    private String paidIn;
    private String completeTime;
    private String chooseShopTime;
    private String overTime;
    /**
     * id and orderId are two distinct fields; nothing here ties them to the same value.
     */
    private String id;
    private String userId;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * delFlag and version are opaque Strings; the bean performs no soft-delete or version check
     * itself.
     */
    private String delFlag;
    private String version;
    /**
     * unPayCnt through allCnt are count fields carried as text on the same class as a single
     * order; the bean does not compute allCnt from the other four.
     */
    private String unPayCnt;
    private String unShippingCnt;
    private String unReceiveCnt;
    private String finishCnt;
    private String allCnt;
    /**
     * A primitive int, so an order whose trustFlag was never set reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    private int trustFlag;

    public String getAddrArea() {
        return addrArea;
    }

    public String getAddrInfo() {
        return addrInfo;
    }

    public String getAddrName() {
        return addrName;
    }

    public String getAddrTel() {
        return addrTel;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAllCnt() {
        return allCnt;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChooseShopTime() {
        return chooseShopTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public String getCourierId() {
        return courierId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getFinishCnt() {
        return finishCnt;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Maps an order type code to a label: only the exact text 2 yields 礼包订单, and anything else,
     * including 1, an empty value or one rejected by StringUtils.isNotEmpty, yields 普通订单. For
     * example getOrderTypeMsg("2") returns 礼包订单 while getOrderTypeMsg("02") returns 普通订单, since
     * case matching is exact String equality.
     */
    public static String getOrderTypeMsg(String orderType) {
        // A switch on a null String throws NullPointerException, so values reach the switch only
        // after passing this check.
        if (StringUtils.isNotEmpty(orderType)) {
            switch (orderType) {
                case "2":
                    return "礼包订单";

                // The default branch returns the same label as the return below, so an unknown
                // code and a value rejected by the check look identical to callers.
                default:
                    return "普通订单";

            }
        }
        return "普通订单";
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPaidIn() {
        return paidIn;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * Returns 0 when setTrustFlag was never called, as the int field defaults to 0.
     */
    public int getTrustFlag() {
        return trustFlag;
    }

    public String getUnPayCnt() {
        return unPayCnt;
    }

    public String getUnReceiveCnt() {
        return unReceiveCnt;
    }

    public String getUnShippingCnt() {
        return unShippingCnt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }

    public void setAddrInfo(String addrInfo) {
        this.addrInfo = addrInfo;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public void setAddrTel(String addrTel) {
        this.addrTel = addrTel;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAllCnt(String allCnt) {
        this.allCnt = allCnt;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChooseShopTime(String chooseShopTime) {
        this.chooseShopTime = chooseShopTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public void setCourierId(String courierId) {
        this.courierId = courierId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setFinishCnt(String finishCnt) {
        this.finishCnt = finishCnt;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setPaidIn(String paidIn) {
        this.paidIn = paidIn;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTrustFlag(int trustFlag) {
        this.trustFlag = trustFlag;
    }

    public void setUnPayCnt(String unPayCnt) {
        this.unPayCnt = unPayCnt;
    }

    public void setUnReceiveCnt(String unReceiveCnt) {
        this.unReceiveCnt = unReceiveCnt;
    }

    public void setUnShippingCnt(String unShippingCnt) {
        this.unShippingCnt = unShippingCnt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
