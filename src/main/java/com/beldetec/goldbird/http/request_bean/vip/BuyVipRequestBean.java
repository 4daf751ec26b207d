package com.beldetec.goldbird.http.request_bean.vip;

/**
 * 购买会员请求信息定义bean
 */
public class BuyVipRequestBean {

}
