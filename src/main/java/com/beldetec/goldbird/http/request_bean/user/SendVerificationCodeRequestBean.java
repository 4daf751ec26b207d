/*
 * Holds the mobile number that a verification code request is for; nothing here checks it.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 获取验证码请求信息定义bean
 */
public class SendVerificationCodeRequestBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
