/*
 * Holds one team member entry as nine String fields with plain accessors; the implicit constructor
 * leaves all of them null.
 */
package com.rennoren.jct.bean;

public class UserTeamBean {
    /**
     * registerId and userId are two separate Strings; no code here relates them.
     */
    private String registerId;
    private String userId;
    private String headImg;
    private String userName;
    /**
     * account is kept apart from userName and userId; nothing here derives one from another.
     */
    private String account;
    /**
     * registerTime is unparsed text.
     */
    private String registerTime;
    /**
     * teamCnt, directCnt and inDirectCnt are stored text; the bean does not compute teamCnt from
     * directCnt and inDirectCnt, so the three may disagree unless whatever fills them keeps them
     * consistent.
     */
    private String teamCnt;
    private String directCnt;
    private String inDirectCnt;




    public String getAccount() {
        return account;
    }

    public String getDirectCnt() {
        return directCnt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInDirectCnt() {
        return inDirectCnt;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getTeamCnt() {
        return teamCnt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDirectCnt(String directCnt) {
        this.directCnt = directCnt;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInDirectCnt(String inDirectCnt) {
        this.inDirectCnt = inDirectCnt;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setTeamCnt(String teamCnt) {
        this.teamCnt = teamCnt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
