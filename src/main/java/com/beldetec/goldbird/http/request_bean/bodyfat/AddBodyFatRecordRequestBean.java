/*
 * Carries one body fat reading: an optional user id, the value as text and the time it was taken.
 */
package com.beldetec.goldbird.http.request_bean.bodyfat;

/**
 * 添加体脂记录请求信息定义bean
 */
public class AddBodyFatRecordRequestBean {
    /**
     * Null adds to the signed-in user.
     */
    private Integer userId;
    /**
     * Kept as text, so no number check or rounding is done here.
     */
    private String value;
    private long operateDate;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(long operateDate) {
        this.operateDate = operateDate;
    }
}
