/*
 * Holds the three strings a registration request carries: the mobile number, a verification code
 * and the chosen password, each null until its setter runs.
 */
package com.beldetec.goldbird.http.request_bean.member;

/**
 * 用户注册请求信息定义bean
 */
public class RegisterRequestBean {
    /**
     * No format check is made here; any string, null included, passes through unchanged.
     */
    private String mobile;
    private String verificationCode;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
