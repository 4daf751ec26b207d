/*
 * Holds the one code string for a WeChat sign-in; it is null until set.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 第三方登录(微信)请求信息定义bean
 */
public class LoginWechatRequestBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
