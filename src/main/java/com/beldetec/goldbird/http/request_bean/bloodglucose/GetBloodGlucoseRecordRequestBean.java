/*
 * Asks for one page of blood glucose records between startDate and endDate, optionally for a given
 * user.
 */
package com.beldetec.goldbird.http.request_bean.bloodglucose;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取血糖记录请求信息定义bean
 */
public class GetBloodGlucoseRecordRequestBean extends BasePagingRequestBean {
    /**
     * Null asks for the signed-in user's records.
     */
    private Integer userId;
    /**
     * Both bounds are primitive longs, so any bound left unset reads as 0.
     */
    private long startDate;
    private long endDate;

    /**
     * Boxed, so null and a real user id stay distinct.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
