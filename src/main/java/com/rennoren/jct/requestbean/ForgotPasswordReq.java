/*
 * Holds the inputs for resetting a password: account, SMS code, and the new password entered
 * twice. There is no no-argument constructor, so instances come only from the two constructors
 * below.
 */
package com.rennoren.jct.requestbean;

public class ForgotPasswordReq{
    private String smsCode;
    private String password;
    /**
     * Nothing in this class compares this value with password.
     */
    private String confirmPassword;
    private String account;

    /**
     * Leaves account null; setAccount can fill it later.
     */
    public ForgotPasswordReq(String smsCode, String password, String confirmPassword) {
        this.smsCode = smsCode;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    /**
     * Takes account first, whereas the three-argument form starts with smsCode. All parameters are
     * Strings, so mixing up the two orders compiles silently.
     */
    public ForgotPasswordReq(String account, String smsCode, String password, String confirmPassword) {
        this.account = account;
        this.smsCode = smsCode;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    public String getAccount() {
        return account;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
