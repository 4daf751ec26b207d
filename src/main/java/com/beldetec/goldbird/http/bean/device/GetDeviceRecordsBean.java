/*
 * Holds one device reading: a numeric value and the time the device gives for it.
 */
package com.beldetec.goldbird.http.bean.device;

/**
 * 设备的最新读数
 */
public class GetDeviceRecordsBean {
    /**
     * Kept as a double, so fractional readings keep their precision.
     */
    private double dataValue;
    /**
     * As the device reports it, "yyyy-MM-dd HH:mm:ss".
     */
    private String deviceTime;

    public double getDataValue() {
        return dataValue;
    }

    public void setDataValue(double dataValue) {
        this.dataValue = dataValue;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }
}
