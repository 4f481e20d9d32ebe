/*
 * Holds six String fields about one invitation entry, read and written only through plain
 * accessors with no validation.
 */
package com.rennoren.jct.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class InvitationBean {
    private String invitationNo;
    /**
     * adminCreation is also a String; the class applies no flag or enum meaning to it.
     */
    private String adminCreation;
    private String userInvitationId;
    private String userName;
    /**
     * invitationTimes is text, not a number, so counting or comparing it needs parsing by the
     * caller.
     */
    private String invitationTimes;
    private String headImg;

    public String getAdminCreation() {
        return adminCreation;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInvitationNo() {
        return invitationNo;
    }

    public String getInvitationTimes() {
        return invitationTimes;
    }

    public String getUserInvitationId() {
        return userInvitationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAdminCreation(String adminCreation) {
        this.adminCreation = adminCreation;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInvitationNo(String invitationNo) {
        this.invitationNo = invitationNo;
    }

    public void setInvitationTimes(String invitationTimes) {
        this.invitationTimes = invitationTimes;
    }

    public void setUserInvitationId(String userInvitationId) {
        this.userInvitationId = userInvitationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
