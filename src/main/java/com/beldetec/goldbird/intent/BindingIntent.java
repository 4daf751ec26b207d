/*
 * Serializable holder of five optional strings passed along with a binding step: a what value, an
 * auth code, alipayOpenId, wxToken and openId. Nothing is checked or derived; each getter returns
 * what its setter stored, and unset fields are null.
 */
package com.beldetec.goldbird.intent;

import java.io.Serializable;

/**
 ********************************************
 * <p/>
 * Description： 传递绑定信息bean
 * <p/>
 *********************************************
 */

public class BindingIntent implements Serializable {
    /**
     * Free-form String selector; the class attaches no meaning to its value and accepts any text
     * or null.
     */
    private String what;
    private String authCode;
    private String alipayOpenId;
    private String wxToken;
    private String openId;

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public void setAlipayOpenId(String alipayOpenId) {
        this.alipayOpenId = alipayOpenId;
    }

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
}
