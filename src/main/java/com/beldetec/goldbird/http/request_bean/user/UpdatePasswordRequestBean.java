/*
 * Holds a password reset by mobile number: the number, its verification code and the new password.
 * Unlike ChangePasswordRequestBean, it carries no old password.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 更新登录密码请求信息定义bean
 */
public class UpdatePasswordRequestBean {
    /**
     * These three String fields share their names with the three in RegisterRequestBean.
     */
    private String mobile;
    /**
     * The SMS code sent to mobile.
     */
    private String verificationCode;
    /**
     * The new password.
     */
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
