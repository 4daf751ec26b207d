package com.beldetec.goldbird.http.bean.address;

/**
 * 添加的收货地址
 */
public class AddAddressBean {

}
