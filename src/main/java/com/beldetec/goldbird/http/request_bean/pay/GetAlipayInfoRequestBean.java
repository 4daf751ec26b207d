/*
 * Holds one card code string for an Alipay payment info request; null until set.
 */
package com.beldetec.goldbird.http.request_bean.pay;

/**
 * 支付宝支付信息请求信息定义bean
 */
public class GetAlipayInfoRequestBean {
    private String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
