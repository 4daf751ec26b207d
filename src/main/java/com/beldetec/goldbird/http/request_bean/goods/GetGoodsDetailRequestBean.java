/*
 * Carries the goodsId of the item whose details are requested; left unset, it reads as 0.
 */
package com.beldetec.goldbird.http.request_bean.goods;

/**
 * 获取商品信息请求信息定义bean
 */
public class GetGoodsDetailRequestBean {
    private int goodsId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
