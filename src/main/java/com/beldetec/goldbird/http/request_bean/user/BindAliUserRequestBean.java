/*
 * Holds a request binding an Alipay account to a mobile number: the Alipay open id and auth code,
 * plus the mobile number, a verification code and a password, all Strings left null until set.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 绑定阿里支付宝用户到手机号码请求信息定义bean
 */
public class BindAliUserRequestBean {
    /**
     * These two fields have the same names and types as the pair in LoginAlipayRequestBean.
     */
    private String alipayOpenId;
    private String authCode;
    private String mobile;
    private String verificationCode;
    private String password;

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public void setAlipayOpenId(String alipayOpenId) {
        this.alipayOpenId = alipayOpenId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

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
