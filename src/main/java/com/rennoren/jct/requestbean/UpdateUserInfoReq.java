package com.rennoren.jct.requestbean;

/**
 * 修改用户信息: only the fields that were set are sent (Gson skips nulls).
 */
public class UpdateUserInfoReq {
    private String headImg;
    private String userName;

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
