/*
 * Carries the one sn string of the device to bind; it starts as null.
 */
package com.beldetec.goldbird.http.request_bean.device;

/**
 * 绑定设备请求信息定义bean
 */
public class BindDeviceRequestBean {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
