/*
 * Holds the real-name verification status and details read back from the server; every field is a
 * String.
 */
package com.rennoren.jct.responsebean;

/**
 * 实名认证信息: authStatus "1" 已实名, "2" 认证失败.
 */
public class CardRsp {
    /**
     * Because authStatus is a String, it must be compared with "1" or "2", not with the numbers 1
     * or 2.
     */
    private String authStatus;
    private String realName;
    private String idCard;

    public String getAuthStatus() {
        return authStatus;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
