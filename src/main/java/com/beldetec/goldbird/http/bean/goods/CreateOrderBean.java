package com.beldetec.goldbird.http.bean.goods;

/**
 * 创建的订单
 */
public class CreateOrderBean {

}
