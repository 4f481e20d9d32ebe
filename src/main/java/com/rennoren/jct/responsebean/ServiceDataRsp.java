/*
 * Carries the customer-service contact details as plain strings, neither checked nor formatted
 * here.
 */
package com.rennoren.jct.responsebean;

/**
 * 客服信息: WeChat id and phone number.
 */
public class ServiceDataRsp {
    private String wechat;
    private String phone;

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
