/*
 * Holds a card offer, its code, display name and price, as a Serializable value with plain
 * accessors.
 */
package com.beldetec.goldbird.http.bean.vip;

import java.io.Serializable;

/**
 * 会员卡信息
 */
public class CardInfoBean implements Serializable {
    private String cardCode;
    private String cardName;
    /**
     * A double, so prices such as 0.1 are stored in binary and may not be exact.
     */
    private double price;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
