/*
 * Holds a password sign-in: one string that may be a mobile number or an account name, the
 * password, and a user type.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 用户登录请求信息定义bean
 */
public class LoginRequestBean {
    private String mobileOrAccount;
    private String password;
    /**
     * userType is a String, not an enum, so its accepted values are not fixed by this class.
     */
    private String userType;

    public String getMobileOrAccount() {
        return mobileOrAccount;
    }

    public void setMobileOrAccount(String mobileOrAccount) {
        this.mobileOrAccount = mobileOrAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
