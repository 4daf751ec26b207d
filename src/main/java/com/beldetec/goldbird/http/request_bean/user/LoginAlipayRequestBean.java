/*
 * Holds the Alipay open id and auth code for an Alipay sign-in; BindAliUserRequestBean repeats
 * these two fields under the same names.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 第三方登录(支付宝)请求信息定义bean
 */
public class LoginAlipayRequestBean {
    private String alipayOpenId;
    private String authCode;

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
}
