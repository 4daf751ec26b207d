/*
 * Holds one card code string for a WeChat payment info request; null until set.
 */
package com.beldetec.goldbird.http.request_bean.pay;

/**
 * 微信支付信息请求信息定义bean
 */
public class GetWechatInfoRequestBean {
    private String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
