package com.beldetec.goldbird.http.request_bean.address;

/**
 * 获取收货地址列表请求信息定义bean
 */
public class GetAddressListRequestBean {

}
