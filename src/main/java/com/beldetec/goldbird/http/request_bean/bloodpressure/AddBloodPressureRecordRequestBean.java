/*
 * Carries one blood pressure reading: the high and low values, an optional heart rate and the time
 * it was taken, for a given user.
 */
package com.beldetec.goldbird.http.request_bean.bloodpressure;

/**
 * 添加血压记录请求信息定义bean
 */
public class AddBloodPressureRecordRequestBean {
    /**
     * Null adds to the signed-in user.
     */
    private Integer userId;
    /**
     * highPressure and lowPressure are strings, so values are passed as typed, with no check that
     * the high one exceeds the low one.
     */
    private String highPressure;
    private String lowPressure;
    /**
     * Optional: null leaves it out.
     */
    private String heartRate;
    /**
     * Primitive long; left unset, it reads as 0.
     */
    private long operateDate;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(String highPressure) {
        this.highPressure = highPressure;
    }

    public String getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(String lowPressure) {
        this.lowPressure = lowPressure;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public long getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(long operateDate) {
        this.operateDate = operateDate;
    }
}
