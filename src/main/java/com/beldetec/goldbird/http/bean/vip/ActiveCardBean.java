/*
 * Holds one activated card, its code and an expiration time, as a Serializable value.
 */
package com.beldetec.goldbird.http.bean.vip;

import java.io.Serializable;

/**
 * 激活的会员卡
 */
public class ActiveCardBean implements Serializable {
    private String cardCode;
    /**
     * Primitive long, so an unset expiry reads as 0.
     */
    private long expirationTime;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }
}
