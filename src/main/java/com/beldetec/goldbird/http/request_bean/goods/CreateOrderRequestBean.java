package com.beldetec.goldbird.http.request_bean.goods;

import java.io.Serializable;

/**
 * 创建订单请求信息定义bean
 */
public class CreateOrderRequestBean implements Serializable {
    private int goodsId;
    private int amount = 1;
    /**
     * "<地址> <姓名> <手机号>".
     */
    private String address;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Adds one and returns the new amount.
     */
    public int addAmount() {
        return ++amount;
    }

    /**
     * Takes one away, never below 1, and returns the new amount.
     */
    public int minusAmount() {
        if (amount > 1) {
            amount--;
        }
        return amount;
    }
}
