/*
 * Holds one bound device as a serial number and a bind time; it is Serializable so instances can
 * be written with Java serialization.
 */
package com.beldetec.goldbird.http.bean.device;

import java.io.Serializable;

/**
 * 绑定的设备
 */
public class GetBindDevicesBean implements Serializable {
    private String sn;
    private long bindDate;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getBindDate() {
        return bindDate;
    }

    public void setBindDate(long bindDate) {
        this.bindDate = bindDate;
    }
}
