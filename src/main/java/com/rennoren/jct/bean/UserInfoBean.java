/*
 * Holds one user's profile and balances as String fields plus two int fields, vipLevel and
 * shopFlag, all through plain accessors with no validation or derived values. Amount fields such
 * as consumeAmt, contributeAmt, lockContributeAmt, totalContributeAmt, fundContributeAmt and
 * userAmt are independent text: the bean neither sums nor checks them against each other.
 */
package com.rennoren.jct.bean;

public class UserInfoBean {
    private String account;
    private String headImg;
    /**
     * Each amount is a String, so a caller comparing or adding balances must parse them first;
     * comparing as text puts 9 after 10, for instance.
     */
    private String lockContributeAmt;
    private String consumeAmt;
    private String contributeAmt;
    /**
     * totalContributeAmt is stored, not computed, so it need not equal contributeAmt plus
     * lockContributeAmt or any other combination.
     */
    private String totalContributeAmt;
    private String status;
    private String userId;
    private String userName;
    /**
     * inviteCode and registerCode are separate fields; nothing here links one user's registerCode
     * to another's inviteCode.
     */
    private String inviteCode;
    private String payStatus;
    private String userAmt;
    private String fundContributeAmt;
    /**
     * Primitive int, so an unset level reads as 0 and cannot be told apart from a real level 0.
     */
    private int vipLevel;
    /**
     * shopFlag is an int flag with no range check; setShopFlag accepts any int value.
     */
    private int shopFlag;
    private String registerCode;

    public String getAccount() {
        return account;
    }

    public String getConsumeAmt() {
        return consumeAmt;
    }

    public String getContributeAmt() {
        return contributeAmt;
    }

    public String getFundContributeAmt() {
        return fundContributeAmt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLockContributeAmt() {
        return lockContributeAmt;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public int getShopFlag() {
        return shopFlag;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalContributeAmt() {
        return totalContributeAmt;
    }

    public String getUserAmt() {
        return userAmt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setConsumeAmt(String consumeAmt) {
        this.consumeAmt = consumeAmt;
    }

    public void setContributeAmt(String contributeAmt) {
        this.contributeAmt = contributeAmt;
    }

    public void setFundContributeAmt(String fundContributeAmt) {
        this.fundContributeAmt = fundContributeAmt;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLockContributeAmt(String lockContributeAmt) {
        this.lockContributeAmt = lockContributeAmt;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setShopFlag(int shopFlag) {
        this.shopFlag = shopFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalContributeAmt(String totalContributeAmt) {
        this.totalContributeAmt = totalContributeAmt;
    }

    public void setUserAmt(String userAmt) {
        this.userAmt = userAmt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
