/*
 * Holds a request binding a WeChat account to a mobile number: a WeChat token and open id, then
 * the mobile number, a verification code and a password, all Strings left null until set.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 绑定微信用户到手机号码请求信息定义bean
 */
public class BindWechatUserRequestBean {
    private String wxToken;
    private String openId;
    /**
     * These last three fields have the same names and types as the three in RegisterRequestBean.
     */
    private String mobile;
    private String verificationCode;
    private String password;

    public String getWxToken() {
        return wxToken;
    }

    public void setWxToken(String wxToken) {
        this.wxToken = wxToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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
