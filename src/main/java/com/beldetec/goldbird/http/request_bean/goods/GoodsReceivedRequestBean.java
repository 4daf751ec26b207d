/*
 * Carries the orderId of the order to confirm as received; left unset, it reads as 0.
 */
package com.beldetec.goldbird.http.request_bean.goods;

/**
 * 确认收货请求信息定义bean
 */
public class GoodsReceivedRequestBean {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
