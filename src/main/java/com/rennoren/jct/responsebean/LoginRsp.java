package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.UserInfoBean;

/**
 * 登录返回: token for the authorization header, and the logged-in user.
 */
public class LoginRsp {
    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
