/*
 * Holds the tip message text returned after registration.
 */
package com.beldetec.goldbird.http.bean.member;

/**
 * 用户注册返回信息
 */
public class RegisterBean {
    private String tipMsg;

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
