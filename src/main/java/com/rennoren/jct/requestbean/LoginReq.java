/*
 * Holds login inputs: account, login type, password, SMS code and register code. They are set
 * through the single five-argument constructor or through the setters.
 */
package com.rennoren.jct.requestbean;

public class LoginReq {
    /**
     * Public constant available to callers. The class never assigns it itself, so loginType holds
     * only what the constructor or setter received.
     */
    public static final String LOGIN_TYPE = "4";


    private String account;

    private String loginType;

    private String password;

    private String smsCode;

    private String registerCode;

    /**
     * All five parameters are Strings, taken in field order. Nothing is checked, so any of them
     * may be passed as null.
     */
    public LoginReq(String account, String loginType, String password, String smsCode, String registerCode) {
        this.account = account;
        this.loginType = loginType;
        this.password = password;
        this.smsCode = smsCode;
        this.registerCode = registerCode;
    }

    public String getAccount() {
        return account;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPassword() {
        return password;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
