package com.beldetec.goldbird.http.request_bean.device;

/**
 * 绑定设备列表请求信息定义bean
 */
public class GetBindDevicesRequestBean {

}
