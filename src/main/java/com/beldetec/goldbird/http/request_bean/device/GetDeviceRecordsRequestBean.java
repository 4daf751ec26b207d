/*
 * Carries the sn of the device whose records are requested; it starts as null.
 */
package com.beldetec.goldbird.http.request_bean.device;

/**
 * 获取动态健康设备记录请求信息定义bean
 */
public class GetDeviceRecordsRequestBean {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
